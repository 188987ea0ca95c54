/*
 * Declares the app's Dagger Hilt component tree: a root singleton component and nested
 * subcomponents for retained activity state, activities, view models, fragments, views and
 * services, each listing the modules whose bindings it holds. Parent-child links come from small
 * modules that name a subcomponent and bind its Builder to Hilt's builder interface; installing
 * such a module in a component makes the named subcomponent its child. The tree is SingletonC over
 * ActivityRetainedC and ServiceC, ActivityRetainedC over ActivityC and ViewModelC, ActivityC over
 * FragmentC and ViewC, and FragmentC over ViewWithFragmentC. A child sees every binding of its
 * ancestors, and a scope annotation keeps one instance of a scoped binding per component instance.
 * Hilt's runtime managers reach builders and factories by casting a component to the entry-point
 * interfaces it implements.
 */
package valsalio.amooz;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import valsalio.amooz.common.util.ShareIntentReceiver_GeneratedInjector;
import valsalio.amooz.common_data.di.AppStateModule;
import valsalio.amooz.common_data.di.DownloadManagerModule;
import valsalio.amooz.common_data.di.DownloaderModule;
import valsalio.amooz.core.service.MyFirebaseMessagingService_GeneratedInjector;
import valsalio.amooz.core.service.NotificationDismissedReceiver_GeneratedInjector;
import valsalio.amooz.core.service.service.LessonService_GeneratedInjector;
import valsalio.amooz.dataprovider.di.DataBaseModule;
import valsalio.amooz.dataprovider.di.DataProviderModule;
import valsalio.amooz.dataprovider.di.NetworkModule;
import valsalio.amooz.dataprovider.di.OkHttpModule;
import valsalio.amooz.dataprovider.di.PolicyManagerModule;
import valsalio.amooz.dataprovider.di.SharedPreferencesModule;
import valsalio.amooz.di.AppBuildConfigModule;
import valsalio.amooz.di.AppModule;
import valsalio.amooz.di.CoroutineModule;
import valsalio.amooz.di.NavigationModule;
import valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantViewModel_HiltModules;
import valsalio.amooz.feature_aichat.screen.aichat.AiChatScreenViewModel_HiltModules;
import valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi.PreviousQuestionsFromAiViewModel_HiltModules;
import valsalio.amooz.feature_aichat_data.di.AiChatModule;
import valsalio.amooz.feature_competition.screen.challenges.ChallengesViewModel_HiltModules;
import valsalio.amooz.feature_competition.screen.competition.CompetitionViewModel_HiltModules;
import valsalio.amooz.feature_competition.screen.dailyQuestProgress.DailyQuestViewModel_HiltModules;
import valsalio.amooz.feature_competition.screen.friendQuest.FriendQuestViewModel_HiltModules;
import valsalio.amooz.feature_competition.screen.league.LeagueViewModel_HiltModules;
import valsalio.amooz.feature_competition.screen.monthlyChallenge.MonthlyChallengeViewModel_HiltModules;
import valsalio.amooz.feature_competition.screen.result_league.ResultLeagueViewModel_HiltModules;
import valsalio.amooz.feature_competition_data.di.ChallengesModule;
import valsalio.amooz.feature_competition_data.di.LeaguesModule;
import valsalio.amooz.feature_explore.screen.exploreAiAssistants.ExploreAiAssistantsViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.exploreCategories.ExploreCategoriesViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.exploreCourses.ExploreCoursesViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.latestPlayedCourses.LatestPlayedCoursesViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.main.ExploreViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.people.PeopleViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.preview.PreviewViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.reviews.ReviewsViewModel_HiltModules;
import valsalio.amooz.feature_explore.screen.search.ExploreSearchViewModel_HiltModules;
import valsalio.amooz.feature_explore_data.di.ExploreModule;
import valsalio.amooz.feature_feed.screen.allReactions.AllReactionsViewModel_HiltModules;
import valsalio.amooz.feature_feed.screen.feed.FeedViewModel_HiltModules;
import valsalio.amooz.feature_feed_data.di.FeedModule;
import valsalio.amooz.feature_home.screen.course.CourseViewModel_HiltModules;
import valsalio.amooz.feature_home.screen.lesson.LessonViewModel_HiltModules;
import valsalio.amooz.feature_home.screen.openerExamStarter.OpenerExamStarterViewModel_HiltModules;
import valsalio.amooz.feature_home_data.di.HomeModule;
import valsalio.amooz.feature_leitner.screen.leitner.LeitnerViewModel_HiltModules;
import valsalio.amooz.feature_leitner.screen.leitnerList.LeitnerListViewModel_HiltModules;
import valsalio.amooz.feature_leitner.screen.leitnerReview.LeitnerReviewViewModel_HiltModules;
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalViewModel_HiltModules;
import valsalio.amooz.feature_leitner.screen.lexemeSearch.LexemeSearchViewModel_HiltModules;
import valsalio.amooz.feature_leitner.screen.lexemeToolTip.LexemeToolTipViewModel_HiltModules;
import valsalio.amooz.feature_leitner_data.di.LexemeModule;
import valsalio.amooz.feature_mediacast.screen.mediacast.MediacastScreenViewModel_HiltModules;
import valsalio.amooz.feature_mediacast_data.di.MediacastModule;
import valsalio.amooz.feature_onboarding.screen.OnboardingViewModel_HiltModules;
import valsalio.amooz.feature_onboarding_data.di.OnboardingModule;
import valsalio.amooz.feature_question.screen.aiResponseReview.AIResponseReviewScreenViewModel_HiltModules;
import valsalio.amooz.feature_question.screen.onboardingQuestionsManager.OnboardingQuestionsManagerViewModel_HiltModules;
import valsalio.amooz.feature_question.screen.questions.QuestionScreenViewModel_HiltModules;
import valsalio.amooz.feature_question.screen.questions_manager.QuestionsManagerViewModel_HiltModules;
import valsalio.amooz.feature_question_data.di.QuestionsModule;
import valsalio.amooz.feature_registration.login.RegisterViewModel_HiltModules;
import valsalio.amooz.feature_registration.resourceCorruption.ResourceCorruptionViewModel_HiltModules;
import valsalio.amooz.feature_registration.splash.SplashViewModel_HiltModules;
import valsalio.amooz.feature_registration_data.di.RegisterModule;
import valsalio.amooz.feature_reward.screen.RewardViewModel_HiltModules;
import valsalio.amooz.feature_reward_data.di.RewardModule;
import valsalio.amooz.feature_settings.screen.aboutUs.AboutUsViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.appearance.AppearanceViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.crisp.CrispViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.dailyGoal.DailyGoalViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.fontSizeAndType.FontSizeAndTypeViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.generalSetting.GeneralSettingViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.leitner.LeitnerSettingViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.lessonPlayer.LessonPlayerSettingViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.lessonPlayerLineSpacing.LessonPlayerLineSpacingViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.main.SettingViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.notifications.NotificationSettingsViewModel_HiltModules;
import valsalio.amooz.feature_settings.screen.report.ReportSettingsViewModel_HiltModules;
import valsalio.amooz.feature_settings_data.di.SettingModule;
import valsalio.amooz.feature_shared.di.SharedModule;
import valsalio.amooz.feature_shared.screen.SessionResultViewModel_HiltModules;
import valsalio.amooz.feature_shared.screen.mediatest.MediaTestViewModel_HiltModules;
import valsalio.amooz.feature_shared_data.di.SessionsModule;
import valsalio.amooz.feature_shop.screen.gift.GiftViewModel_HiltModules;
import valsalio.amooz.feature_shop.screen.purchaseScreen.PurchaseViewModel_HiltModules;
import valsalio.amooz.feature_shop.screen.store.StoreViewModel_HiltModules;
import valsalio.amooz.feature_shop.screen.unSafeDirectPurchase.UnSafeDirectPurchaseViewModel_HiltModules;
import valsalio.amooz.feature_shop_data.di.ShopModule;
import valsalio.amooz.feature_story.screen.StoryScreenViewModel_HiltModules;
import valsalio.amooz.feature_story_data.di.StoryModule;
import valsalio.amooz.feature_student.screen.achivements.AchievementsViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.badges.BadgesViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.calendarChain.CalendarChainViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.cefrLevel.CefrLevelViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.chat.ChatScreenViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.editProfile.EditProfileScreenViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.feedbackChain.FeedbackChainViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.feedbackChainGuide.FeedbackChainGuideViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.findContacts.FindContactsViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.introduceToFriends.IntroduceToFriendsViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.invitedFriends.InvitedFriendsViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.myProfile.MyProfileViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.notificationConsent.NotificationConsentViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.otherProfile.OtherProfileViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.relations.RelationsScreenViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.searchFriends.SearchFriendsViewModel_HiltModules;
import valsalio.amooz.feature_student.screen.suggestedFriends.SuggestedFriendsViewModel_HiltModules;
import valsalio.amooz.feature_student_data.di.UserModule;
import valsalio.amooz.feature_tips.screen.TipsScreenViewModel_HiltModules;
import valsalio.amooz.feature_tips_data.di.TipModule;
import valsalio.amooz.grayLog.di.GayLogModule;
import valsalio.amooz.main.presentation.MainActivity_GeneratedInjector;
import valsalio.amooz.main.presentation.MainViewModel_HiltModules;

/**
 * Serves only as a namespace for the nested component and module types; Dagger and Hilt read those
 * nested declarations, and the class holds no state or logic of its own.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since only its nested types
   * are used.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          AppBuildConfigModule.class,
          AppModule.class,
          AppStateModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CoroutineModule.class,
          DataBaseModule.class,
          valsalio.amooz.grayLog.di.DataBaseModule.class,
          SharedPreferencesModule.class,
          NavigationModule.class,
          DataProviderModule.class,
          DownloaderModule.class,
          DownloadManagerModule.class,
          OkHttpModule.class,
          valsalio.amooz.grayLog.di.OkHttpModule.class,
          NetworkModule.class,
          valsalio.amooz.grayLog.di.NetworkModule.class,
          PolicyManagerModule.class,
          ShopModule.class,
          HomeModule.class,
          QuestionsModule.class,
          AiChatModule.class,
          MediacastModule.class,
          SessionsModule.class,
          UserModule.class,
          RegisterModule.class,
          StoryModule.class,
          TipModule.class,
          LeaguesModule.class,
          LexemeModule.class,
          ExploreModule.class,
          ChallengesModule.class,
          FeedModule.class,
          SettingModule.class,
          RewardModule.class,
          SharedModule.class,
          OnboardingModule.class,
          GayLogModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      ShareIntentReceiver_GeneratedInjector,
      NotificationDismissedReceiver_GeneratedInjector {
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this builder through the retained component's
    // ActivityComponentBuilderEntryPoint, passes the activity in and builds a fresh ActivityC; all
    // of its methods come from ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager builds FragmentC from this builder, which it reaches through
     * ActivityC's FragmentComponentBuilderEntryPoint, passing the fragment instance in before
     * build.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for Hilt views attached directly to an activity, a child of ActivityC through
   * ViewCBuilderModule. It installs no modules, so its bindings are the view bound into it plus
   * those of its ancestors; fragment bindings are not visible here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager gets this builder through ActivityC's ViewComponentBuilderEntryPoint
     * and passes the view in before build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint; Hilt's view manager
     * uses this builder instead of ViewC's for views that ask for fragment bindings.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AiAssistantViewModel_HiltModules.KeyModule.class,
          AiChatScreenViewModel_HiltModules.KeyModule.class,
          AllReactionsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MediaTestViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          UnSafeDirectPurchaseViewModel_HiltModules.KeyModule.class,
          StoreViewModel_HiltModules.KeyModule.class,
          AIResponseReviewScreenViewModel_HiltModules.KeyModule.class,
          AchievementsViewModel_HiltModules.KeyModule.class,
          AppearanceViewModel_HiltModules.KeyModule.class,
          BadgesViewModel_HiltModules.KeyModule.class,
          CalendarChainViewModel_HiltModules.KeyModule.class,
          CefrLevelViewModel_HiltModules.KeyModule.class,
          ChallengesViewModel_HiltModules.KeyModule.class,
          CompetitionViewModel_HiltModules.KeyModule.class,
          DailyGoalViewModel_HiltModules.KeyModule.class,
          DailyQuestViewModel_HiltModules.KeyModule.class,
          FriendQuestViewModel_HiltModules.KeyModule.class,
          MonthlyChallengeViewModel_HiltModules.KeyModule.class,
          ResultLeagueViewModel_HiltModules.KeyModule.class,
          EditProfileScreenViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          FindContactsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          IntroduceToFriendsViewModel_HiltModules.KeyModule.class,
          InvitedFriendsViewModel_HiltModules.KeyModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          OtherProfileViewModel_HiltModules.KeyModule.class,
          RelationsScreenViewModel_HiltModules.KeyModule.class,
          SearchFriendsViewModel_HiltModules.KeyModule.class,
          StoryScreenViewModel_HiltModules.KeyModule.class,
          ChatScreenViewModel_HiltModules.KeyModule.class,
          CourseViewModel_HiltModules.KeyModule.class,
          LessonViewModel_HiltModules.KeyModule.class,
          OpenerExamStarterViewModel_HiltModules.KeyModule.class,
          ExploreAiAssistantsViewModel_HiltModules.KeyModule.class,
          ExploreCategoriesViewModel_HiltModules.KeyModule.class,
          ExploreCoursesViewModel_HiltModules.KeyModule.class,
          ExploreSearchViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          LatestPlayedCoursesViewModel_HiltModules.KeyModule.class,
          PreviewViewModel_HiltModules.KeyModule.class,
          SuggestedFriendsViewModel_HiltModules.KeyModule.class,
          PeopleViewModel_HiltModules.KeyModule.class,
          QuestionScreenViewModel_HiltModules.KeyModule.class,
          QuestionsManagerViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          TipsScreenViewModel_HiltModules.KeyModule.class,
          LexemeModalViewModel_HiltModules.KeyModule.class,
          LexemeSearchViewModel_HiltModules.KeyModule.class,
          LexemeToolTipViewModel_HiltModules.KeyModule.class,
          LeitnerListViewModel_HiltModules.KeyModule.class,
          LeitnerReviewViewModel_HiltModules.KeyModule.class,
          LeitnerViewModel_HiltModules.KeyModule.class,
          LeagueViewModel_HiltModules.KeyModule.class,
          MediacastScreenViewModel_HiltModules.KeyModule.class,
          ReviewsViewModel_HiltModules.KeyModule.class,
          RewardViewModel_HiltModules.KeyModule.class,
          FeedbackChainViewModel_HiltModules.KeyModule.class,
          NotificationConsentViewModel_HiltModules.KeyModule.class,
          OnboardingQuestionsManagerViewModel_HiltModules.KeyModule.class,
          PreviousQuestionsFromAiViewModel_HiltModules.KeyModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          AboutUsViewModel_HiltModules.KeyModule.class,
          CrispViewModel_HiltModules.KeyModule.class,
          FontSizeAndTypeViewModel_HiltModules.KeyModule.class,
          GeneralSettingViewModel_HiltModules.KeyModule.class,
          LeitnerSettingViewModel_HiltModules.KeyModule.class,
          LessonPlayerLineSpacingViewModel_HiltModules.KeyModule.class,
          LessonPlayerSettingViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          ReportSettingsViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResourceCorruptionViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          FeedbackChainGuideViewModel_HiltModules.KeyModule.class,
          SessionResultViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    // ActivityRetainedComponentManager gets this builder from SingletonC through
    // ActivityRetainedComponentBuilderEntryPoint, builds the retained component, then reads its
    // lifecycle through the ActivityRetainedLifecycleEntryPoint implemented above so it can signal
    // when the retained scope ends.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AIResponseReviewScreenViewModel_HiltModules.BindsModule.class,
          AboutUsViewModel_HiltModules.BindsModule.class,
          AchievementsViewModel_HiltModules.BindsModule.class,
          AiAssistantViewModel_HiltModules.BindsModule.class,
          AiChatScreenViewModel_HiltModules.BindsModule.class,
          AllReactionsViewModel_HiltModules.BindsModule.class,
          AppearanceViewModel_HiltModules.BindsModule.class,
          BadgesViewModel_HiltModules.BindsModule.class,
          CalendarChainViewModel_HiltModules.BindsModule.class,
          CefrLevelViewModel_HiltModules.BindsModule.class,
          ChallengesViewModel_HiltModules.BindsModule.class,
          ChatScreenViewModel_HiltModules.BindsModule.class,
          CompetitionViewModel_HiltModules.BindsModule.class,
          CourseViewModel_HiltModules.BindsModule.class,
          CrispViewModel_HiltModules.BindsModule.class,
          DailyGoalViewModel_HiltModules.BindsModule.class,
          DailyQuestViewModel_HiltModules.BindsModule.class,
          EditProfileScreenViewModel_HiltModules.BindsModule.class,
          ExploreAiAssistantsViewModel_HiltModules.BindsModule.class,
          ExploreCategoriesViewModel_HiltModules.BindsModule.class,
          ExploreCoursesViewModel_HiltModules.BindsModule.class,
          ExploreSearchViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          FeedbackChainGuideViewModel_HiltModules.BindsModule.class,
          FeedbackChainViewModel_HiltModules.BindsModule.class,
          FindContactsViewModel_HiltModules.BindsModule.class,
          FontSizeAndTypeViewModel_HiltModules.BindsModule.class,
          FriendQuestViewModel_HiltModules.BindsModule.class,
          GeneralSettingViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroduceToFriendsViewModel_HiltModules.BindsModule.class,
          InvitedFriendsViewModel_HiltModules.BindsModule.class,
          LatestPlayedCoursesViewModel_HiltModules.BindsModule.class,
          LeagueViewModel_HiltModules.BindsModule.class,
          LeitnerListViewModel_HiltModules.BindsModule.class,
          LeitnerReviewViewModel_HiltModules.BindsModule.class,
          LeitnerSettingViewModel_HiltModules.BindsModule.class,
          LeitnerViewModel_HiltModules.BindsModule.class,
          LessonPlayerLineSpacingViewModel_HiltModules.BindsModule.class,
          LessonPlayerSettingViewModel_HiltModules.BindsModule.class,
          LessonViewModel_HiltModules.BindsModule.class,
          LexemeModalViewModel_HiltModules.BindsModule.class,
          LexemeSearchViewModel_HiltModules.BindsModule.class,
          LexemeToolTipViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MediaTestViewModel_HiltModules.BindsModule.class,
          MediacastScreenViewModel_HiltModules.BindsModule.class,
          MonthlyChallengeViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          NotificationConsentViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnboardingQuestionsManagerViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          OpenerExamStarterViewModel_HiltModules.BindsModule.class,
          OtherProfileViewModel_HiltModules.BindsModule.class,
          PeopleViewModel_HiltModules.BindsModule.class,
          PreviewViewModel_HiltModules.BindsModule.class,
          PreviousQuestionsFromAiViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          QuestionScreenViewModel_HiltModules.BindsModule.class,
          QuestionsManagerViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RelationsScreenViewModel_HiltModules.BindsModule.class,
          ReportSettingsViewModel_HiltModules.BindsModule.class,
          ResourceCorruptionViewModel_HiltModules.BindsModule.class,
          ResultLeagueViewModel_HiltModules.BindsModule.class,
          ReviewsViewModel_HiltModules.BindsModule.class,
          RewardViewModel_HiltModules.BindsModule.class,
          SearchFriendsViewModel_HiltModules.BindsModule.class,
          SessionResultViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class,
          StoryScreenViewModel_HiltModules.BindsModule.class,
          SuggestedFriendsViewModel_HiltModules.BindsModule.class,
          TipsScreenViewModel_HiltModules.BindsModule.class,
          UnSafeDirectPurchaseViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Example: when a screen asks for FeedViewModel, HiltViewModelFactory finds its key from
    // FeedViewModel's KeyModule, uses this builder to make a fresh ViewModelC with that view
    // model's SavedStateHandle, reads the map filled by FeedViewModel's BindsModule and calls its
    // entry; a second view model on the same screen gets its own ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Names ActivityRetainedC as a child of whichever component installs this module, here
   * SingletonC.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; without it the ActivityComponentBuilder that ActivityRetainedC
   * exposes through ActivityComponentBuilderEntryPoint would have no binding and Dagger would
   * reject the graph.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder without creating any extra object.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC; a view model
   * therefore sees retained and singleton bindings but cannot be given an object bound only for
   * one activity instance.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * ActivityC reaches this binding through
     * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, since it inherits the bindings
     * of ActivityRetainedC, which installs this module.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views built from ViewC can use activity bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager asks ActivityC for ViewComponentBuilder through
     * ViewComponentBuilderEntryPoint and receives ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, placing every fragment's component under the component of the activity
   * that hosts it.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Serves FragmentComponentBuilderEntryPoint on ActivityC; each build yields a separate
     * FragmentC under the same activity component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sits one level deeper than ViewC and also sees
   * fragment bindings.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Resolved when FragmentC's ViewWithFragmentComponentBuilderEntryPoint is asked for a builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root: services get singleton
   * bindings but nothing from the activity branch.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager gets ServiceComponentBuilder through SingletonC's
     * ServiceComponentBuilderEntryPoint and receives ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements LessonService_GeneratedInjector,
      MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager passes the service instance into this builder before build, giving
     * that service its own ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}

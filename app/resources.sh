#!/usr/bin/env bash
# Resource step of the app module (run from app/ as `bash resources.sh`, generate-sources).
# Runs Debian's aapt over the app's res (../src/main/res, ids pinned by its values/public.xml) and, when the
# aars module has unpacked them, every AAR's res/. Writes:
#   target/resources.ap_          resource APK that Robolectric loads (test_config.properties)
#   target/generated-sources/r/   R classes for valsalio.amooz and the packages without a committed R.java
# Needs: apt-get install aapt android-framework-res (framework-res.apk of API 29).
set -euo pipefail
cd "$(dirname "$0")"

SRC=../src/main
AARS=../aars/target/aar-unpacked
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APK=target/resources.ap_
GEN=target/generated-sources/r
WORK=target/aapt
# R classes that app code imports but that no committed R.java holds.
EXTRA_PACKAGES="valsalio.amooz.main valsalio.amooz.ui_compose valsalio.amooz.feature_media valsalio.amooz.uikit"

command -v aapt >/dev/null || { echo "resources.sh: aapt not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "resources.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$WORK" "$GEN" "$APK"
mkdir -p "$WORK" "$GEN"

has_committed_r() { [ -f "$SRC/java/${1//.//}/R.java" ]; }

# 1. A second framework APK with the public attrs and colors that API 35 has and API 29's framework-res
#    lacks (androidx.core's ColorStateListItem uses android:lStar, material the API 31 system_* colors), at
#    their ids in android.R of android-all 15 (org.robolectric:android-all:15-robolectric-14663667-2).
#    Only their ids matter: at run time Robolectric brings the real framework resources.
mkdir -p "$WORK/android-extra/res/values"
cat > "$WORK/android-extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
{
  echo '<resources>'
  while read -r type name id; do
    case $type in
      attr) [ "$name" = lStar ] && fmt=' format="float"' || fmt=''
            echo "  <attr name=\"$name\"$fmt/>" ;;
      color) echo "  <color name=\"$name\">#ff000000</color>" ;;
    esac
    echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
  done <<'IDS'
attr importantForContentCapture 0x01010607
attr forceQueryable 0x01010608
attr resourcesMap 0x01010609
attr animatedImageDrawable 0x0101060a
attr htmlDescription 0x0101060b
attr preferMinimalPostProcessing 0x0101060c
attr supportsInlineSuggestions 0x0101060d
attr crossProfile 0x0101060e
attr canTakeScreenshot 0x0101060f
attr sdkVersion 0x01010610
attr minExtensionVersion 0x01010611
attr allowNativeHeapPointerTagging 0x01010612
attr autoRevokePermissions 0x01010613
attr preserveLegacyExternalStorage 0x01010614
attr mimeGroup 0x01010615
attr gwpAsanMode 0x01010616
attr rollbackDataPolicy 0x01010617
attr allowClickWhenDisabled 0x01010618
attr windowLayoutAffinity 0x01010619
attr canPauseRecording 0x0101061a
attr windowBlurBehindRadius 0x0101061b
attr windowBlurBehindEnabled 0x0101061c
attr requireDeviceScreenOn 0x0101061d
attr pathSuffix 0x0101061e
attr sspSuffix 0x0101061f
attr pathAdvancedPattern 0x01010620
attr sspAdvancedPattern 0x01010621
attr fontProviderSystemFontFamily 0x01010622
attr hand_second 0x01010623
attr memtagMode 0x01010624
attr nativeHeapZeroInitialized 0x01010625
attr hotwordDetectionService 0x01010626
attr previewLayout 0x01010627
attr clipToOutline 0x01010628
attr knownCerts 0x0101062a
attr windowBackgroundBlurRadius 0x0101062b
attr windowSplashScreenBackground 0x0101062c
attr windowSplashScreenAnimatedIcon 0x0101062d
attr windowSplashScreenAnimationDuration 0x0101062e
attr windowSplashScreenBrandingImage 0x0101062f
attr windowSplashScreenIconBackgroundColor 0x01010630
attr splashScreenTheme 0x01010631
attr maxResizeWidth 0x01010632
attr maxResizeHeight 0x01010633
attr targetCellWidth 0x01010634
attr targetCellHeight 0x01010635
attr dialTint 0x01010636
attr dialTintMode 0x01010637
attr hand_hourTint 0x01010638
attr hand_hourTintMode 0x01010639
attr hand_minuteTint 0x0101063a
attr hand_minuteTintMode 0x0101063b
attr hand_secondTint 0x0101063c
attr hand_secondTintMode 0x0101063d
attr dataExtractionRules 0x0101063e
attr passwordsActivity 0x0101063f
attr selectableAsDefault 0x01010640
attr isAccessibilityTool 0x01010641
attr attributionTags 0x01010642
attr suppressesSpellChecker 0x01010643
attr usesPermissionFlags 0x01010644
attr requestRawExternalStorageAccess 0x01010645
attr playHomeTransitionSound 0x01010646
attr lStar 0x01010647
attr showInInputMethodPicker 0x01010648
attr effectColor 0x01010649
attr requestForegroundServiceExemption 0x0101064a
attr attributionsAreUserVisible 0x0101064b
attr shouldUseDefaultUnfoldTransition 0x0101064c
attr sharedUserMaxSdkVersion 0x0101064d
attr requiredSplitTypes 0x0101064e
attr splitTypes 0x0101064f
attr canDisplayOnRemoteDevices 0x01010650
attr supportedTypes 0x01010651
attr resetEnabledSettingsOnAppDataCleared 0x01010652
attr supportsStylusHandwriting 0x01010653
attr showClockAndComplications 0x01010654
attr gameSessionService 0x01010655
attr supportsBatteryGameMode 0x01010656
attr supportsPerformanceGameMode 0x01010657
attr allowGameAngleDriver 0x01010658
attr allowGameDownscaling 0x01010659
attr allowGameFpsOverride 0x0101065a
attr localeConfig 0x0101065b
attr showBackdrop 0x0101065c
attr preferKeepClear 0x0101065d
attr autoHandwritingEnabled 0x0101065e
attr fromExtendLeft 0x0101065f
attr fromExtendTop 0x01010660
attr fromExtendRight 0x01010661
attr fromExtendBottom 0x01010662
attr toExtendLeft 0x01010663
attr toExtendTop 0x01010664
attr toExtendRight 0x01010665
attr toExtendBottom 0x01010666
attr tileService 0x01010667
attr windowSplashScreenBehavior 0x01010668
attr allowUntrustedActivityEmbedding 0x01010669
attr knownActivityEmbeddingCerts 0x0101066a
attr intro 0x0101066b
attr enableOnBackInvokedCallback 0x0101066c
attr supportsInlineSuggestionsWithTouchExploration 0x0101066d
attr lineBreakStyle 0x0101066e
attr lineBreakWordStyle 0x0101066f
attr maxDrawableWidth 0x01010670
attr maxDrawableHeight 0x01010671
attr backdropColor 0x01010672
attr handwritingBoundsOffsetLeft 0x01010673
attr handwritingBoundsOffsetTop 0x01010674
attr handwritingBoundsOffsetRight 0x01010675
attr handwritingBoundsOffsetBottom 0x01010676
attr accessibilityDataSensitive 0x01010677
attr enableTextStylingShortcuts 0x01010678
attr requiredDisplayCategory 0x01010679
attr visualQueryDetectionService 0x0101067a
attr physicalKeyboardHintLanguageTag 0x0101067b
attr physicalKeyboardHintLayoutType 0x0101067c
attr allowSharedIsolatedProcess 0x0101067d
attr keyboardLocale 0x0101067e
attr keyboardLayoutType 0x0101067f
attr allowUpdateOwnership 0x01010680
attr isCredential 0x01010681
attr searchResultHighlightColor 0x01010682
attr focusedSearchResultHighlightColor 0x01010683
attr stylusHandwritingSettingsActivity 0x01010684
attr windowNoMoveAnimation 0x01010685
attr settingsSubtitle 0x01010686
attr capability 0x01010687
attr defaultLocale 0x01010688
attr isVirtualDeviceOnly 0x01010689
attr featureFlag 0x0101068c
attr systemUserOnly 0x0101068d
attr allow 0x0101068e
attr query 0x0101068f
attr queryPrefix 0x01010690
attr queryPattern 0x01010691
attr queryAdvancedPattern 0x01010692
attr querySuffix 0x01010693
attr fragmentPrefix 0x01010694
attr fragmentPattern 0x01010695
attr fragmentAdvancedPattern 0x01010696
attr fragmentSuffix 0x01010697
attr useBoundsForWidth 0x01010698
attr autoTransact 0x01010699
attr windowOptOutEdgeToEdgeEnforcement 0x0101069a
attr requireContentUriPermissionFromCaller 0x0101069b
attr useLocalePreferredLineHeightForMinimum 0x0101069d
attr contentSensitivity 0x0101069e
attr supportsConnectionlessStylusHandwriting 0x0101069f
attr shouldDefaultToObserveMode 0x010106a0
attr allowCrossUidActivitySwitchFromBelow 0x010106a1
attr shiftDrawingOffsetForStartOverhang 0x010106a2
attr windowIsFrameRatePowerSavingsBalanced 0x010106a3
color system_neutral1_0 0x0106001d
color system_neutral1_10 0x0106001e
color system_neutral1_50 0x0106001f
color system_neutral1_100 0x01060020
color system_neutral1_200 0x01060021
color system_neutral1_300 0x01060022
color system_neutral1_400 0x01060023
color system_neutral1_500 0x01060024
color system_neutral1_600 0x01060025
color system_neutral1_700 0x01060026
color system_neutral1_800 0x01060027
color system_neutral1_900 0x01060028
color system_neutral1_1000 0x01060029
color system_neutral2_0 0x0106002a
color system_neutral2_10 0x0106002b
color system_neutral2_50 0x0106002c
color system_neutral2_100 0x0106002d
color system_neutral2_200 0x0106002e
color system_neutral2_300 0x0106002f
color system_neutral2_400 0x01060030
color system_neutral2_500 0x01060031
color system_neutral2_600 0x01060032
color system_neutral2_700 0x01060033
color system_neutral2_800 0x01060034
color system_neutral2_900 0x01060035
color system_neutral2_1000 0x01060036
color system_accent1_0 0x01060037
color system_accent1_10 0x01060038
color system_accent1_50 0x01060039
color system_accent1_100 0x0106003a
color system_accent1_200 0x0106003b
color system_accent1_300 0x0106003c
color system_accent1_400 0x0106003d
color system_accent1_500 0x0106003e
color system_accent1_600 0x0106003f
color system_accent1_700 0x01060040
color system_accent1_800 0x01060041
color system_accent1_900 0x01060042
color system_accent1_1000 0x01060043
color system_accent2_0 0x01060044
color system_accent2_10 0x01060045
color system_accent2_50 0x01060046
color system_accent2_100 0x01060047
color system_accent2_200 0x01060048
color system_accent2_300 0x01060049
color system_accent2_400 0x0106004a
color system_accent2_500 0x0106004b
color system_accent2_600 0x0106004c
color system_accent2_700 0x0106004d
color system_accent2_800 0x0106004e
color system_accent2_900 0x0106004f
color system_accent2_1000 0x01060050
color system_accent3_0 0x01060051
color system_accent3_10 0x01060052
color system_accent3_50 0x01060053
color system_accent3_100 0x01060054
color system_accent3_200 0x01060055
color system_accent3_300 0x01060056
color system_accent3_400 0x01060057
color system_accent3_500 0x01060058
color system_accent3_600 0x01060059
color system_accent3_700 0x0106005a
color system_accent3_800 0x0106005b
color system_accent3_900 0x0106005c
color system_accent3_1000 0x0106005d
color system_primary_container_light 0x0106005e
color system_on_primary_container_light 0x0106005f
color system_primary_light 0x01060060
color system_on_primary_light 0x01060061
color system_secondary_container_light 0x01060062
color system_on_secondary_container_light 0x01060063
color system_secondary_light 0x01060064
color system_on_secondary_light 0x01060065
color system_tertiary_container_light 0x01060066
color system_on_tertiary_container_light 0x01060067
color system_tertiary_light 0x01060068
color system_on_tertiary_light 0x01060069
color system_background_light 0x0106006a
color system_on_background_light 0x0106006b
color system_surface_light 0x0106006c
color system_on_surface_light 0x0106006d
color system_surface_container_low_light 0x0106006e
color system_surface_container_lowest_light 0x0106006f
color system_surface_container_light 0x01060070
color system_surface_container_high_light 0x01060071
color system_surface_container_highest_light 0x01060072
color system_surface_bright_light 0x01060073
color system_surface_dim_light 0x01060074
color system_surface_variant_light 0x01060075
color system_on_surface_variant_light 0x01060076
color system_outline_light 0x01060077
color system_error_light 0x01060078
color system_on_error_light 0x01060079
color system_error_container_light 0x0106007a
color system_on_error_container_light 0x0106007b
color system_control_activated_light 0x0106007c
color system_control_normal_light 0x0106007d
color system_control_highlight_light 0x0106007e
color system_text_primary_inverse_light 0x0106007f
color system_text_secondary_and_tertiary_inverse_light 0x01060080
color system_text_primary_inverse_disable_only_light 0x01060081
color system_text_secondary_and_tertiary_inverse_disabled_light 0x01060082
color system_text_hint_inverse_light 0x01060083
color system_palette_key_color_primary_light 0x01060084
color system_palette_key_color_secondary_light 0x01060085
color system_palette_key_color_tertiary_light 0x01060086
color system_palette_key_color_neutral_light 0x01060087
color system_palette_key_color_neutral_variant_light 0x01060088
color system_primary_container_dark 0x01060089
color system_on_primary_container_dark 0x0106008a
color system_primary_dark 0x0106008b
color system_on_primary_dark 0x0106008c
color system_secondary_container_dark 0x0106008d
color system_on_secondary_container_dark 0x0106008e
color system_secondary_dark 0x0106008f
color system_on_secondary_dark 0x01060090
color system_tertiary_container_dark 0x01060091
color system_on_tertiary_container_dark 0x01060092
color system_tertiary_dark 0x01060093
color system_on_tertiary_dark 0x01060094
color system_background_dark 0x01060095
color system_on_background_dark 0x01060096
color system_surface_dark 0x01060097
color system_on_surface_dark 0x01060098
color system_surface_container_low_dark 0x01060099
color system_surface_container_lowest_dark 0x0106009a
color system_surface_container_dark 0x0106009b
color system_surface_container_high_dark 0x0106009c
color system_surface_container_highest_dark 0x0106009d
color system_surface_bright_dark 0x0106009e
color system_surface_dim_dark 0x0106009f
color system_surface_variant_dark 0x010600a0
color system_on_surface_variant_dark 0x010600a1
color system_outline_dark 0x010600a2
color system_error_dark 0x010600a3
color system_on_error_dark 0x010600a4
color system_error_container_dark 0x010600a5
color system_on_error_container_dark 0x010600a6
color system_control_activated_dark 0x010600a7
color system_control_normal_dark 0x010600a8
color system_control_highlight_dark 0x010600a9
color system_text_primary_inverse_dark 0x010600aa
color system_text_secondary_and_tertiary_inverse_dark 0x010600ab
color system_text_primary_inverse_disable_only_dark 0x010600ac
color system_text_secondary_and_tertiary_inverse_disabled_dark 0x010600ad
color system_text_hint_inverse_dark 0x010600ae
color system_palette_key_color_primary_dark 0x010600af
color system_palette_key_color_secondary_dark 0x010600b0
color system_palette_key_color_tertiary_dark 0x010600b1
color system_palette_key_color_neutral_dark 0x010600b2
color system_palette_key_color_neutral_variant_dark 0x010600b3
color system_primary_fixed 0x010600b4
color system_primary_fixed_dim 0x010600b5
color system_on_primary_fixed 0x010600b6
color system_on_primary_fixed_variant 0x010600b7
color system_secondary_fixed 0x010600b8
color system_secondary_fixed_dim 0x010600b9
color system_on_secondary_fixed 0x010600ba
color system_on_secondary_fixed_variant 0x010600bb
color system_tertiary_fixed 0x010600bc
color system_tertiary_fixed_dim 0x010600bd
color system_on_tertiary_fixed 0x010600be
color system_on_tertiary_fixed_variant 0x010600bf
color system_outline_variant_light 0x010600c0
color system_outline_variant_dark 0x010600c1
color system_surface_disabled 0x010600c2
color system_on_surface_disabled 0x010600c3
color system_outline_disabled 0x010600c4
color system_error_0 0x010600c5
color system_error_10 0x010600c6
color system_error_50 0x010600c7
color system_error_100 0x010600c8
color system_error_200 0x010600c9
color system_error_300 0x010600ca
color system_error_400 0x010600cb
color system_error_500 0x010600cc
color system_error_600 0x010600cd
color system_error_700 0x010600ce
color system_error_800 0x010600cf
color system_error_900 0x010600d0
color system_error_1000 0x010600d1
IDS
  echo '</resources>'
} > "$WORK/android-extra/res/values/attrs.xml"
aapt package -f -x -M "$WORK/android-extra/AndroidManifest.xml" -S "$WORK/android-extra/res" \
    -F "$WORK/android-extra.apk"

# 2. The AARs' res folders and packages. Each res/ is copied to target/aapt/aar/<name>/res and the forms
#    that only aapt2 accepts are rewritten there:
#    - <id name="x"/> (lifecycle-runtime, savedstate, ...) becomes <item type="id" name="x"/>;
#    - <macro name="m">value</macro> (material) is dropped after each @macro/m is replaced by its value;
#    - a format on a framework attr inside a styleable (<attr format="float" name="android:alpha"/>,
#      constraintlayout) is dropped, aapt would take it as a second definition of android:alpha;
#    - <dimen name="x">30%</dimen> (material) becomes <item name="x" type="dimen" format="fraction">;
#    - "@id/x" in layouts and xml files becomes "@+id/x", since aapt wants an id declared before use.
RES_ARGS=(-S "$SRC/res")
AAR_RES=()
if [ -d "$AARS" ]; then
  for dir in "$AARS"/*/; do
    dir=${dir%/}
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # The library reads its own R at run time when its R.txt lists something.
    if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then
      EXTRA_PACKAGES="$EXTRA_PACKAGES $pkg"
      echo "$pkg $dir/R.txt" >> "$WORK/library-r.txt"
    fi
    # The old support library (uCrop's) has the resources of its androidx successors under the same names, and
    # aapt rejects its attrs a second time ("already defined with incompatible format"): its R is written from
    # the androidx ones.
    case $(basename "$dir") in com.android.support.*) continue ;; esac
    copy=$WORK/aar/$(basename "$dir")
    mkdir -p "$copy"
    cp -r "$dir/res" "$copy/"
    AAR_RES+=("$copy/res")
  done
  if [ ${#AAR_RES[@]} -gt 0 ]; then
    find "$WORK/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    find "$WORK/aar" \( -path '*/res/layout*/*.xml' -o -path '*/res/xml*/*.xml' \) -print0 \
      | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    for res in "${AAR_RES[@]}"; do
      if grep -qs '<macro ' "$res"/values*/*.xml; then
        sed -n 's#^[[:space:]]*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\(["<]\\)|\2\\1|g#p' \
          "$res"/values*/*.xml > "$res/../macros.sed"
        sed -i '/<macro /d' "$res"/values*/*.xml
        find "$res" -name '*.xml' -exec grep -l '@macro/' {} + | xargs -r sed -i -f "$res/../macros.sed"
      fi
    done
  fi
fi

# 3. aapt gives a resource type without any pinned entry type 0x01 and aborts ("First type is not attr!").
#    Pin one resource of each type that only the AARs have (anim, bool, menu, ...) at a free type id.
if [ ${#AAR_RES[@]} -gt 0 ]; then
  mkdir -p "$WORK/types/values"
  {
    # file resources: <res>/<type>[-qualifiers]/<name>.<ext>
    find "$WORK/aar" -mindepth 4 -maxdepth 4 -path '*/res/*/*' ! -path '*/res/values*' \
      | awk -F/ '{ t = $(NF-1); sub(/-.*/, "", t); n = $NF; sub(/\..*/, "", n); print t, n }'
    # value resources whose type has no file form
    find "$WORK/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 cat | tr '\n' ' ' \
      | grep -oE '<(bool|plurals|fraction|item)( [^>]*)?>' \
      | sed -nE 's/^<(bool|plurals|fraction) [^>]*name="([^"]+)".*/\1 \2/p
                s/^<item [^>]*type="([a-z]+)"[^>]*name="([^"]+)".*/\1 \2/p
                s/^<item [^>]*name="([^"]+)"[^>]*type="([a-z]+)".*/\2 \1/p' || true
  } | awk -v pub="$SRC/res/values/public.xml" '
    BEGIN {
      while ((getline line < pub) > 0)
        if (match(line, /type="[a-z]+"/)) {
          t = substr(line, RSTART + 6, RLENGTH - 7); pinned[t] = 1
          if (match(line, /id="0x7f[0-9a-f][0-9a-f]/)) used[tolower(substr(line, RSTART + 8, 2))] = 1
        }
      next_id = 2   # type 0x01 may only be attr
      print "<resources>"
    }
    !($1 in pinned) && !($1 in done) {
      while (sprintf("%02x", next_id) in used) next_id++
      printf "    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", $1, $2, next_id
      used[sprintf("%02x", next_id)] = 1; done[$1] = 1
    }
    END { print "</resources>" }' > "$WORK/types/values/public.xml"
  RES_ARGS+=(-S "$WORK/types")
  for res in "${AAR_RES[@]}"; do RES_ARGS+=(-S "$res"); done
fi

# androidx.core defines the enum attrs that the app's values/attrs_androidx_core.xml also defines (for a run
# without the AARs); aapt rejects an enum attr defined twice, so the app's copy then stays out.
IGNORE='!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~'
for res in ${AAR_RES[@]+"${AAR_RES[@]}"}; do
  if grep -qs '<attr name="fontProviderFetchStrategy"' "$res"/values/*.xml; then
    IGNORE="$IGNORE:!attrs_androidx_core.xml"
    break
  fi
done

# 4. aapt writes R for the manifest package (valsalio.amooz), with every resource in it. The other packages
#    that need an R get a copy with their package name (what --extra-packages would write, but ~0.25 s per
#    package faster); a library's copy keeps only what its R.txt lists. Packages with a committed R.java keep
#    that one (built from the first commit's files).
# The first -S wins over the later ones, so the app's own resources override the libraries'.
aapt package -f -m --auto-add-overlay --ignore-assets "$IGNORE" \
    -M "$SRC/AndroidManifest.xml" -A "$SRC/assets" \
    "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" -I "$WORK/android-extra.apk" \
    -F "$APK" -J "$GEN"

MAIN_R=$GEN/valsalio/amooz/R.java
for pkg in $(printf '%s\n' $EXTRA_PACKAGES | sort -u); do
  if has_committed_r "$pkg" || [ "$pkg" = valsalio.amooz ]; then continue; fi
  java=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$java")"
  if ! grep -qs "^$pkg " "$WORK/library-r.txt"; then
    sed "s/^package valsalio\.amooz;/package $pkg;/" "$MAIN_R" > "$java"
    continue
  fi
  awk -v p="$pkg" '$1 == p { print $2 }' "$WORK/library-r.txt" | xargs cat > "$WORK/keep.txt"
  awk -v keepf="$WORK/keep.txt" -v pkg="$pkg" '
    BEGIN { while ((getline l < keepf) > 0) { n = split(l, f, " "); if (n >= 3) keep[f[2] " " f[3]] = 1 } }
    /^package / { print "package " pkg ";"; next }
    /^[ \t]*\/\*/ { incomment = 1 }
    incomment { if ($0 ~ /\*\//) incomment = 0; next }
    inarray { if (keepit) print; if ($0 ~ /};/) inarray = 0; next }
    /static final class / { cls = $0; sub(/.*class /, "", cls); sub(/[ {].*/, "", cls); print; next }
    /static final int\[\] / {
      nm = $0; sub(/.*static final int\[\] /, "", nm); sub(/[ =].*/, "", nm); keepit = ((cls " " nm) in keep)
      if (keepit) print
      if ($0 !~ /};/) inarray = 1
      next
    }
    /static final int / { nm = $0; sub(/.*static final int /, "", nm); sub(/[ =].*/, "", nm); if ((cls " " nm) in keep) print; next }
    { print }' "$MAIN_R" > "$java"
done

# 5. Check: every field of every committed R.java (ids, styleable arrays and indexes) has the same value in
#    the R that aapt wrote, i.e. the pinned ids resolve to resources of the same type and name.
find "$SRC/java" -name R.java -print0 | xargs -0 awk -v main_r="$MAIN_R" '
  function num(s,   i, v) {
    s = tolower(s); if (s !~ /^0x/) return s + 0
    v = 0; for (i = 3; i <= length(s); i++) v = v * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
    return v
  }
  function values(s,   n, a, i, out) {
    gsub(/[{};\t ]/, "", s); n = split(s, a, ","); out = ""
    for (i = 1; i <= n; i++) if (a[i] != "") out = out "," num(a[i])
    return out
  }
  function found(key, val) {
    if (FILENAME == main_r) v[key] = val
    else { checked++; if (!(key in v) || v[key] != val) { print FILENAME ": " key " differs"; bad++ } }
  }
  inarray { buf = buf $0; if ($0 ~ /}/) { inarray = 0; found(key, values(buf)) }; next }
  /static final class [A-Za-z_]+/ { cls = $0; sub(/.*class /, "", cls); sub(/[^A-Za-z_].*/, "", cls); next }
  /static final int\[\] / {
    name = $0; sub(/.*static final int\[\] */, "", name); sub(/[ =].*/, "", name); key = cls "." name
    buf = $0; sub(/[^{]*/, "", buf)
    if (buf ~ /}/) found(key, values(buf)); else inarray = 1
    next
  }
  /static final int / {
    name = $0; sub(/.*static final int */, "", name); val = name; sub(/[ =].*/, "", name); sub(/^[^=]*= */, "", val)
    sub(/;.*/, "", val); found(cls "." name, num(val))
  }
  END {
    if (bad) { print bad " committed R.java fields differ from the resource APK" > "/dev/stderr"; exit 1 }
    print "resources.sh: " checked " committed R.java fields match the resource APK"
  }' "$MAIN_R"

find "$GEN" -name R.java | while read -r f; do
  if [ -f "$SRC/java/${f#"$GEN"/}" ]; then rm "$f"; fi
done
echo "resources.sh: wrote $APK and $(find "$GEN" -name R.java | wc -l) R classes"

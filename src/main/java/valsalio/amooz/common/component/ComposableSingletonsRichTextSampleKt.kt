/*
 * Keeps two composable lambdas with a RichTextScope receiver as single shared instances, created
 * once when the object is first read and returned unchanged after that. The first wraps a lambda
 * body defined elsewhere through composableLambdaInstance. The second renders a fixed Markdown
 * lesson through the commonmark Markdown composable. Neither holds state, so they can be read in
 * any order.
 */
package valsalio.amooz.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import valsalio.amooz.common.component.halilibo.richtext.commonmark.Markdown
import valsalio.amooz.common.component.halilibo.richtext.ui.RichTextScope

/**
 * lambda_1 gets a fixed key and tracked set to false, then is cast to the Function3 shape
 * (receiver, Composer, Int). The cast holds only if the wrapped INSTANCE has that shape.
 */
object `ComposableSingletons$RichTextSampleKt` {

    // Wraps the first sample's content, which lives in its own lambda class
    @Suppress("unused", "UNCHECKED_CAST")
    internal val lambda_1: Function3<RichTextScope, Composer, Int, Unit> =
        composableLambdaInstance(
            332670945,
            false,
            `ComposableSingletons$RichTextSampleKt$1`.INSTANCE
        ) as Function3<RichTextScope, Composer, Int, Unit>

    /**
     * Shows a Persian lesson on was versus were with English example sentences. The two leading
     * spaces still make the first line a level-two heading, since CommonMark allows up to three
     * spaces of indent. Each lone \n adds a blank line that closes the paragraph or list before
     * it.
     */
    @Suppress("unused")
    internal val lambda_2: @Composable (RichTextScope.() -> Unit) = {

        Markdown(
            "  " +
                "## تفاوت بین was و were\n" +
                "\n" +
                "**was** و **were** هر دو شکل گذشته فعل **to be** هستند و برای بیان حالت یا موقعیتی در گذشته استفاده می‌شوند. اما تفاوت آن‌ها در این است که با ضمایر و اسم‌های مختلف به کار می‌روند.\n" +
                "\n" +
                "-   **was** برای ضمایر مفرد (I، he، she، it) و اسم‌های مفرد استفاده می‌شود.\n" +
                "-   **were** برای ضمایر جمع (we، you، they) و اسم‌های جمع استفاده می‌شود.\n" +
                "\n" +
                "**مثال‌ها:**\n" +
                "\n" +
                "-   **I was** at home yesterday.\n" +
                "-   **She was** a doctor.\n" +
                "-   **They were** playing football.\n" +
                "\n" +
                "**مثال در یک پاراگراف انگلیسی:**\n" +
                "\n" +
                "Last night, my friends and I went to the park. The weather was very nice. We played games and ate food in the park. After that, we went to the cinema. The movie was very interesting. I was tired, my friend was happy, and we were all hungry.\n" +
                "\n" +
                "**به طور خلاصه:**\n" +
                "\n" +
                "-   **was** برای صحبت درباره یک نفر یا یک چیز در گذشته استفاده می‌کنیم.\n" +
                "-   **were** برای صحبت درباره چند نفر یا چند چیز در گذشته استفاده می‌کنیم.\n" +
                "\n" +
                "**نکته:** در جملات شرطی غیر واقعی (مثلاً: If I were you...) حتی اگر فاعل مفرد باشد، از **were** استفاده می‌کنیم.\n" +
                "\n" +
                "**مثال:** If I were a bird, I could fly.\n" +
                "\n" +
                "**در این پاراگراف به طور واضح می‌بینید که:**\n" +
                "\n" +
                "-   **I was** برات من (خسته) استفاده شده است.\n" +
                "-   **she was** برای نشان دادن حالت یست.\n" +
                "-   **we were** برای نشان دادن حالت گروهی از افراد (گرسنه) استفاده شده است.\n" +
                "\n" +
                "**امیدوارم این توضیح برایتان مفید بوده باشد.**\n"
        )
    }
}

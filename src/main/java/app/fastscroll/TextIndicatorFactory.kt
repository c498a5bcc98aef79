/*
 * Builds the TextView a FastScrollerView shows for a group of indicators, as a function the
 * scroller can call with the list. It inflates the layout against the scroller without attaching
 * it, copies the scroller's text appearance, colour and padding, then puts each indicator on its
 * own line.
 */
package app.fastscroll

import android.view.LayoutInflater
import android.widget.TextView

import com.milaren.idialer.icontactsapp.callscreen.R
import com.reddit.indicatorfastscroll.FastScrollerView

class TextIndicatorFactory(
        private val scroller: FastScrollerView
) : (List<Any>) -> TextView {

    override fun invoke(textIndicators: List<Any>): TextView =
            (LayoutInflater.from(scroller.context).inflate(R.layout.fast_scroller_indicator_text, scroller, false) as TextView)
                    .apply {
                        setTextAppearance(scroller.textAppearanceRes)
                        scroller.textColor?.let(::setTextColor)
                        //Add extra spacing between multi-line text
                        setPadding(paddingLeft, scroller.textPadding.toInt(), paddingRight, scroller.textPadding.toInt())
                        // The padding value is reused as extra line spacing, and the current
                        // multiplier is kept.
                        setLineSpacing(scroller.textPadding, lineSpacingMultiplier)
                    }
                    .apply {
                        text = textIndicators
                                .joinToString("\n") { it.toString() }
                        // The tag holds the unjoined list.
                        tag = textIndicators
                    }
}

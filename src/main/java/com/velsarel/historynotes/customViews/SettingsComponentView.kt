/*
 * Compound settings row that inflates its binding layout into itself and fills its title and icon
 * from SettingComponentView XML attributes during construction. The sub text is not read from XML;
 * callers set it afterwards through updateSubText.
 */
package com.velsarel.historynotes.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velsarel.historynotes.R
import com.velsarel.historynotes.databinding.UiSettingsComponentBinding

class SettingsComponentView @JvmOverloads constructor(

    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var titleText: String = ""

    //lateinit properties are always non-null types, there is no need of null safety operator
    private lateinit var binding: UiSettingsComponentBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = UiSettingsComponentBinding.inflate(inflater, this, true)

        val attributes = getContext().obtainStyledAttributes(
            attributeSet,
            R.styleable.SettingComponentView
        )

        // A missing titleText attribute yields an empty title instead of null.
        titleText = attributes.getString(R.styleable.SettingComponentView_titleText) ?: ""
        // Without a srcIcon attribute this is null, and the image view is left with no drawable.
        val titleImageDrawable = attributes.getDrawable(R.styleable.SettingComponentView_srcIcon)
        attributes.recycle()
        binding.imgThemeLogo1.setImageDrawable(titleImageDrawable)

        binding.txtTitle.text = titleText
    }

    fun updateSubText(subText: String) {
        binding.subText.text = subText
    }
}

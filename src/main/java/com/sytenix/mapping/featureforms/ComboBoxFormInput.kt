package com.sytenix.mapping.featureforms

import com.sytenix.data.CodedValue
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreComboBoxFormInput
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A comboBox form input base.
 */
public class ComboBoxFormInput internal constructor(internal val coreComboBoxFormInput: CoreComboBoxFormInput) : FormInput(coreComboBoxFormInput) {

    /**
     * A list of options to display in the combo box.
     */
    public val codedValues: List<CodedValue> get() = coreComboBoxFormInput.codedValues.convertToPublic()

    /**
     * The label for the no value option of the combo box.
     */
    public val noValueLabel: String get() = coreComboBoxFormInput.noValueLabel

    /**
     * The no value option of the combo box.
     */
    public val noValueOption: FormInputNoValueOption get() = FormInputNoValueOption.Factory.convertToPublic(coreComboBoxFormInput.noValueOption)

    /**
     * All properties read through to the core object on every access. codedValues converts the
     * core list again each time, so hold the result when iterating more than once.
     */
    internal object Factory :
        WrappingFactory<CoreComboBoxFormInput, ComboBoxFormInput>(::ComboBoxFormInput)
}

/*
 * Maps a native core form input to the public FormInput subclass that matches its type tag, and
 * FormInput.Factory extends this class to do that wrapping. Each branch casts the core object to
 * its concrete core class and delegates to that public class's Factory. Null input gives null, and
 * so does any type tag that no branch lists.
 */
package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreBarcodeScannerFormInput
import com.sytenix.internal.jni.CoreComboBoxFormInput
import com.sytenix.internal.jni.CoreDateTimePickerFormInput
import com.sytenix.internal.jni.CoreFormInput
import com.sytenix.internal.jni.CoreFormInputType
import com.sytenix.internal.jni.CoreRadioButtonsFormInput
import com.sytenix.internal.jni.CoreSwitchFormInput
import com.sytenix.internal.jni.CoreTextAreaFormInput
import com.sytenix.internal.jni.CoreTextBoxFormInput
import com.sytenix.internal.jni.CoreUnsupportedFormInput
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [FormInput] objects from [CoreFormInput] objects.
 */
internal open class FormInputFactory : ArcGISFactory<CoreFormInput, FormInput>() {
    override fun convertToPublic(coreObject: CoreFormInput?): FormInput? {
        // Returning early here means objectType is only read on a real object.
        coreObject ?: return null
        // For example, an input whose objectType is SWITCHFORMINPUT is cast to CoreSwitchFormInput
        // and wrapped by SwitchFormInput.Factory. The cast throws ClassCastException if the tag
        // and the class disagree.
        return when (coreObject.objectType) {
            CoreFormInputType.BARCODESCANNERFORMINPUT -> BarcodeScannerFormInput.Factory.convertToPublic(
                coreObject as CoreBarcodeScannerFormInput
            )!!

            CoreFormInputType.COMBOBOXFORMINPUT -> ComboBoxFormInput.Factory.convertToPublic(
                coreObject as CoreComboBoxFormInput
            )!!

            CoreFormInputType.DATETIMEPICKERFORMINPUT -> DateTimePickerFormInput.Factory.convertToPublic(
                coreObject as CoreDateTimePickerFormInput
            )!!

            CoreFormInputType.RADIOBUTTONSFORMINPUT -> RadioButtonsFormInput.Factory.convertToPublic(
                coreObject as CoreRadioButtonsFormInput
            )!!

            CoreFormInputType.SWITCHFORMINPUT -> SwitchFormInput.Factory.convertToPublic(
                coreObject as CoreSwitchFormInput
            )!!

            CoreFormInputType.TEXTAREAFORMINPUT -> TextAreaFormInput.Factory.convertToPublic(
                coreObject as CoreTextAreaFormInput
            )!!

            CoreFormInputType.TEXTBOXFORMINPUT -> TextBoxFormInput.Factory.convertToPublic(
                coreObject as CoreTextBoxFormInput
            )!!

            // As in every branch, !! makes a null from the subtype factory throw
            // NullPointerException instead of returning null. Only unmatched types reach the else
            // and give null.
            CoreFormInputType.UNSUPPORTEDFORMINPUT -> UnsupportedFormInput.Factory.convertToPublic(
                coreObject as CoreUnsupportedFormInput
            )!!

            else -> null
        }
    }
}

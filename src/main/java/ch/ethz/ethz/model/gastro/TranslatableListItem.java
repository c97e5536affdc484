package ch.ethz.ethz.model.gastro;

/**
 * Implementations may throw for codes they do not support. ETHMensaListItem ignores the code.
 */
public interface TranslatableListItem {
    /**
     * Returns the label of the object in the given language.
     * @param language The language for which to return the label not null and not empty
     * @return The label in the associated language
     */
    String getLabelForLanguage(String language);
}

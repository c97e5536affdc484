/*
 * Returns a menu type's label in German or English. Any other language code throws
 * IllegalArgumentException.
 */
package ch.ethz.ethz.model.gastro;

public class MenuType implements TranslatableListItem {
    /**
     * The id of the menu type.
     */
    public int id;

    private String label;
    private String label_en;

    @Override
    public String getLabelForLanguage(String language) {
        // Only exact matches count, so "de-CH" or "EN" reach the exception, and a null language
        // throws NullPointerException.
        if (language.equals("de")) {
            return label;
        } else if (language.equals("en")) {
            return label_en;
        }

        throw new IllegalArgumentException(String.format("Language '%s' not configured for MenuType", language));
    }
}

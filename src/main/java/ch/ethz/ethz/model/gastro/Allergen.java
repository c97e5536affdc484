/*
 * Returns an allergen's label in German or English. Any other language code throws
 * IllegalArgumentException.
 */
package ch.ethz.ethz.model.gastro;

public class Allergen implements TranslatableListItem {
    /**
     * The id of the allergen.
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

        throw new IllegalArgumentException(String.format("Language '%s' not configured for allergens", language));
    }
}

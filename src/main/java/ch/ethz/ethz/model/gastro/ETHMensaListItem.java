package ch.ethz.ethz.model.gastro;

public class ETHMensaListItem implements TranslatableListItem {
    public int mensaId;

    public String name;

    public boolean defaultMensa;

    /**
     * The language is ignored, so any value, even null, returns the same name.
     */
    @Override
    public String getLabelForLanguage(String language) {
        // The name is the same in every language.
        return name;
    }
}

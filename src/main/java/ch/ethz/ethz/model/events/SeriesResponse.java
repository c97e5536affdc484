/*
 * Pairs a series name with its numeric id, read through getName and getId.
 */
package ch.ethz.ethz.model.events;

public class SeriesResponse {

    private String serie;

    private int serieId;

    public int getId() {
        return serieId;
    }

    public String getName() {
        return serie;
    }
}

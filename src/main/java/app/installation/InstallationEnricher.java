/*
 * Contract for a step that fills in or changes fields of an InstallationData in place.
 */
package app.installation;

public interface InstallationEnricher {
    void enrich(InstallationData installationData);
}

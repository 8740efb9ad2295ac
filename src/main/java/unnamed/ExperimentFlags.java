/*
 * Creates two measurement experiment-reporting flags once at class load, both from
 * MeasurementConfig.flagSource, with the given key and true as the second argument.
 */
package unnamed;

public final class ExperimentFlags {
    public static final ConfigFlag passthroughExperimentFlag;
    public static final ConfigFlag phenotypeExperimentFlag;

    static {
        TaggedHolder config = MeasurementConfig.flagSource;

        passthroughExperimentFlag = config.createSession("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeExperimentFlag = config.createSession("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}

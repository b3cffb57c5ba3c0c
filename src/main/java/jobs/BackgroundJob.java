package jobs;

/** A unit of work run off the main thread; its failure is reported by the runner. */
public interface BackgroundJob {
    void run() throws Exception;

    static void execute(BackgroundJob job) throws Exception {
        job.run();
    }
}

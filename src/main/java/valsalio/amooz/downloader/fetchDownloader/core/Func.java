package valsalio.amooz.downloader.fetchDownloader.core;

/**
 * An interface used to describe a callback method.
 * */
@FunctionalInterface
public interface Func<R> {

    /**
     * Called with a single value; nothing is returned to the caller.
     */
    void call(R r);

}

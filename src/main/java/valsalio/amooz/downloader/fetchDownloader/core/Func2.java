package valsalio.amooz.downloader.fetchDownloader.core;

/**
 * An interface used to describe a callback method.
 * */
@FunctionalInterface
public interface Func2<R> {

    /**
     * Same single-argument shape as Func, but a distinct type, so the two are not interchangeable.
     */
    void call(R r);

}

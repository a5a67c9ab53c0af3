package app.ui;

/**
 * The fragment component's entry point for OfflineDialogFragment, which has nothing to inject.
 */
public interface OfflineDialogFragment_GeneratedInjector {}

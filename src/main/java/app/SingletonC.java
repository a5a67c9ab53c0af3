package app;

import alr.notification.BootReceiverInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The singleton component: ApplicationInjector, BootReceiverInjector and the entry points listed.
 */
public abstract class SingletonC implements ApplicationInjector, BootReceiverInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}

package app;

import alr.notification.BootReceiverInjector;

import app.supply.ComponentMarker;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * It also implements ApplicationInjector and BootReceiverInjector, not only service-level
 * interfaces.
 */
public abstract class ServiceBase implements ApplicationInjector, BootReceiverInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ComponentMarker {}

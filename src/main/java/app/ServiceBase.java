package app;

import alr.notification.BootReceiverInjector;

import app.supply.ComponentMarker;

import fragment.flags.FragmentContextFixFlag;

/**
 * It also implements ApplicationInjector and BootReceiverInjector, not only service-level
 * interfaces.
 */
public abstract class ServiceBase implements ApplicationInjector, BootReceiverInjector, FragmentContextFixFlag.FlagBindings,
        dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker {}

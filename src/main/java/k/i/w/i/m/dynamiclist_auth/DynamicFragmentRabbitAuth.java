package k.i.w.i.m.dynamiclist_auth;

import k.i.w.i.m.dynamiclist.DynamicFragmentRabbit;

/** The dynamics tab of the auth flavour: its twin DynamicFragmentRabbit. */
public class DynamicFragmentRabbitAuth extends DynamicFragmentRabbit {
}

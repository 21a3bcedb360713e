package com.syvatix.buyapp.model.gson.subscribedNotification;

/**
 * Body of the DELETE calls on /buy/v1/subscription/condition and its notification lists. No caller
 * fills it yet, so no field is mapped.
 */
public class RemoveSubscribedObject {
}

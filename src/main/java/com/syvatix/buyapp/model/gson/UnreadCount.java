package com.syvatix.buyapp.model.gson;

/**
 * Reply of GET /buy/v1/unread. No caller reads a field of it yet, so none is mapped.
 */
public class UnreadCount {
}

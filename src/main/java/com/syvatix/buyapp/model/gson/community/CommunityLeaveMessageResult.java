package com.syvatix.buyapp.model.gson.community;

/**
 * Reply of POST /buy/v1/community_messages. Callers only tell success from failure, so no field is
 * mapped.
 */
public class CommunityLeaveMessageResult {
}

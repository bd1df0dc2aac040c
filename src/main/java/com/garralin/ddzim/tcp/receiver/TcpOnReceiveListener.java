package com.garralin.ddzim.tcp.receiver;

/**
 * Offered every incoming message before TcpService stores it; called on the TCP thread, higher
 * priority first. Returning true marks the message as handled: nothing else sees it.
 */
public interface TcpOnReceiveListener {

	boolean onMessageReceive(TcpReceiverBase receiverBase);
}

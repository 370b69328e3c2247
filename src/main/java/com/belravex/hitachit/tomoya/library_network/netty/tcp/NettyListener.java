/*
 * Callback interface that receives raw inbound buffers and connection status codes from the TCP
 * client.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import io.netty.buffer.ByteBuf;

public interface NettyListener {

    void onMessageResponse(ByteBuf byteBuf);

    void onServiceStatusConnectChanged(int statusCode);

}

/*
 * Receives Netty channel events for the TCP client. Inbound byte buffers go to the listener. A
 * lost channel or a caught exception marks the NettyTcpClient singleton disconnected and asks it
 * to reconnect, which only acts once the status is false.
 */
package com.belravex.hitachit.tomoya.library_network.netty.handler;

import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyListener;
import com.belravex.hitachit.tomoya.library_network.netty.tcp.NettyTcpClient;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundInvoker;
import io.netty.channel.SimpleChannelInboundHandler;

public class NettyClientHandler extends SimpleChannelInboundHandler<ByteBuf> {
    /**
     * May be null, in which case received buffers are dropped.
     */
    private NettyListener listener;

    public NettyClientHandler(NettyListener listener) {
        this.listener = listener;
    }


    @Override
    protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) throws Exception {
        if (listener != null) {
            // SimpleChannelInboundHandler releases msg after this returns, so the listener must
            // read it during the call or retain it.
            listener.onMessageResponse(msg);
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        // Losing the channel marks the client disconnected and starts a reconnect; the ordering
        // matters because reconnect does nothing while isConnect is true. A channel closed by
        // disconnect(), whose event loop is shutting down, is not reconnected.
        NettyTcpClient.getInstance().setConnectStatus(false);
        if (!ctx.channel().eventLoop().isShuttingDown()) {
            NettyTcpClient.getInstance().reconnect();
        }
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        // Flushes any writes queued during the read batch.
        ctx.flush();
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        ChannelOutboundInvoker channel = ctx.channel();
        if (channel != null) {
            channel.close();
            ctx.close();
        }
        // Unlike channelInactive, this path retries even while the event loop is shutting down,
        // and the status is cleared first because reconnect skips while connected.
        NettyTcpClient.getInstance().setConnectStatus(false);
        NettyTcpClient.getInstance().reconnect();
    }

}

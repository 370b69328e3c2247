/*
 * Runs once for each new SocketChannel, appending a NettyClientHandler built on the same listener,
 * so every connection this initializer sets up reports to one shared NettyListener.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import com.belravex.hitachit.tomoya.library_network.netty.handler.NettyClientHandler;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;

/**
 * 连接建立后给通道装上处理器；分包由NettyTcpService按长度前缀拼接
 */
public class NettyClientInitializer extends ChannelInitializer<SocketChannel> {
    private NettyListener listener;

    public NettyClientInitializer(NettyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ch.pipeline().addLast(new NettyClientHandler(listener));
    }
}

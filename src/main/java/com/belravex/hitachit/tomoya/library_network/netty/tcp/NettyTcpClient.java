/*
 * Keeps one TCP connection to the box address held in netAp, using Netty. connectServer runs
 * connect on a single-thread executor. connect builds a fresh event loop group, blocks until the
 * socket opens, sends a length-prefixed scanwifi request and sets isConnect. A failure schedules
 * reconnect on an Android Handler after five seconds, and reconnect tears down the old group
 * before connecting again; the channel handler clears isConnect when the channel drops, and both
 * send methods write only while connected.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import android.os.Handler;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.FixedRecvByteBufAllocator;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.nio.charset.StandardCharsets;

public class NettyTcpClient {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile NettyTcpClient nettyTcpClient;

    private EventLoopGroup eventLoopGroup;
    private Channel channel;

    private NettyListener listener;

    private boolean isConnect = false;

    /**
     * Counts the remaining reconnect attempts: reconnect spends one per call, and a successful
     * connect refills it.
     */
    private int reconnectNum = Integer.MAX_VALUE;
    private long reconnectIntervalTime = 5000;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper, and delayed retries run on it.
     */
    private Handler handler = new Handler();

    /**
     * Read by connect; while it is null, connect does nothing and schedules no retry.
     */
    public NetAp netAp;

    private NettyTcpClient() {
    }

    public static NettyTcpClient getInstance() {
        if (nettyTcpClient == null) {
            synchronized (NettyTcpClient.class) {
                if (nettyTcpClient == null) {
                    nettyTcpClient = new NettyTcpClient();
                }
            }
        }
        return nettyTcpClient;

    }

    public synchronized NettyTcpClient connect() {
        if (!isConnect) {
            try {
                // A new group is created for each attempt, and reconnect calls disconnect first so
                // the previous group is shut down.
                eventLoopGroup = new NioEventLoopGroup();
                Bootstrap bootstrap = new Bootstrap();
                bootstrap.group(eventLoopGroup)
                        .option(ChannelOption.SO_KEEPALIVE, true)
                        .option(ChannelOption.RCVBUF_ALLOCATOR, new FixedRecvByteBufAllocator(1024))
                        .channel(NioSocketChannel.class)
                        .handler(new NettyClientInitializer(listener));

                //  Start the client.
                if (getInstance().netAp != null) {

                    // Expects addr as "host:port"; a value without a colon makes hostPort[1] throw,
                    // which the catch below turns into a delayed retry.
                    String[] hostPort = getInstance().netAp.getAddr().split(":");

                    // sync blocks this executor thread until the connect completes, and a connect
                    // failure is rethrown into the catch below.
                    ChannelFuture channelFuture = bootstrap.connect(hostPort[0], Integer.parseInt(hostPort[1])).sync();

                    if (channelFuture != null && channelFuture.isSuccess()) {
                        channel = channelFuture.channel();
                        isConnect = true;
                        this.reconnectNum = Integer.MAX_VALUE;

                        // The 16-byte JSON body becomes a 20-byte frame: the little-endian length
                        // 10 00 00 00, followed by the body.
                        channel.writeAndFlush(Unpooled.copiedBuffer(encodeMsg(0, "{\"f\":\"scanwifi\"}")));

                    } else {
                        isConnect = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, reconnectIntervalTime);

            }
        }

        return this;
    }

    public void connectServer() {
        NettyThreadExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                NettyTcpClient.this.connect();
            }
        });
    }

    public void disconnect() {
        if (eventLoopGroup != null) {
            // shutdownGracefully returns at once without waiting for the group to terminate.
            eventLoopGroup.shutdownGracefully();
            eventLoopGroup = null;
        }
    }

    /**
     *
     * 帧编码: 4字节小端长度 + 消息体.
     *
     * @param type 预留
     * @param msg 要发送的消息
     * @return 返回byte数组
     */
    public byte[] encodeMsg(int type, String msg) {
        // Returned as an empty array if encoding throws.
        byte[] b = new byte[0];
        try {
            byte[] msgByte = msg.getBytes(StandardCharsets.UTF_8);
            int len = msgByte.length;
            b = new byte[len + 4];//总长度  4+len

            // int2Byte yields big-endian bytes and sortToByte reverses them, so for len 16 the
            // bytes 00 00 00 10 become 10 00 00 00.
            byte[] lenbyteSort = ParseUtil.sortToByte(ParseUtil.int2Byte(len));

            System.arraycopy(lenbyteSort, 0, b, 0, 4);
            System.arraycopy(msgByte, 0, b, 4, len);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    public boolean getConnectStatus() {
        return isConnect;
    }

    public void reconnect() {
        // Each call spends one attempt before tearing down and resubmitting connect, so with the
        // default budget the retries are effectively unbounded.
        if (this.reconnectNum > 0 && !isConnect) {
            reconnectNum--;
            disconnect();
            connectServer();
        }
    }

    /**
     * It use for send the byte[]
     *
     * @param message message
     * @param listener listener
     */
    public void sendMsgToServer(byte[] message, FutureListener listener) {
        // Writes nothing, and reports nothing to the listener, when there is no live connection.
        if (channel != null && isConnect) {
            ByteBuf buf = Unpooled.buffer();
            buf.writeBytes(message);

            if (listener != null) {
                channel.writeAndFlush(buf).addListener(listener);
            } else {
                // When the caller passes no listener, an empty one is attached.
                channel.writeAndFlush(buf).addListener(new FutureListener() {
                    @Override
                    public void error() {
                    }

                    @Override
                    public void success() {
                    }
                });
            }
        }
    }

    /**
     *
     * post message from client to server
     *
     * @param message MessageHolder
     * @return whether the message was written
     */
    public boolean sendMsgToServer(MessageHolder message, FutureListener listener) {
        boolean flag = channel != null && isConnect;
        if (flag) {

            byte[] random = new byte[1];
            byte[] time = new byte[2];



            ByteBuf buf = Unpooled.buffer();
            // Produces a seven-byte frame: three zero bytes, then 3 as a big-endian four-byte int
            // from writeInt.
            buf.writeBytes(random).writeBytes(time).writeInt(3);
            // write custom protocol
            if (listener != null) {
                channel.writeAndFlush(buf).addListener(listener);
            } else {
                channel.writeAndFlush(buf).addListener(new FutureListener() {
                    @Override
                    public void error() {
                    }

                    @Override
                    public void success() {
                    }
                });
            }
        }
        // True only when a write was issued; delivery is reported through the listener.
        return flag;
    }

    public void setConnectStatus(boolean status) {
        this.isConnect = status;
    }

    public void setListener(NettyListener listener) {
        this.listener = listener;
    }
}

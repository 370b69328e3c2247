package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * Message holder is a holder of message request parameters. It is the base class of various actual message holders.
 */

public abstract class MessageHolder implements Parcelable {
    /**
     * The message body.
     */
    private String msgBody;

    /**
     * Whether the body is a partial chunk of a full body
     */
    private boolean isPartial = false;

    private int status;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    /**
     * Get the message ID.
     *
     * @return the message ID
     */
    public abstract int getMsgId();

    /**
     * Get the message body String.
     *
     * @return the body String of this message
     */
    public String getMessageBody() {
        return msgBody;
    }

    /**
     * Get the serial number of a sending request
     *
     * @return The serial number
     */
    public abstract int getSerialNo();

    /**
     * Whether the body is a partial chunk of a full body.
     *
     * @return true if the body is a partial chunk of a full body
     */
    public boolean isPartial() {
        return this.isPartial;
    }

    /**
     * Sets the message body.
     *
     * @param body the body to be set
     */
    public void setMessageBody(String body) {
        this.msgBody = body;
    }

    /**
     * Sets whether the body is a partial chunk of a full body.
     *
     * @param isPartial partial flag to be set
     */
    public void setPartial(boolean isPartial) {
        this.isPartial = isPartial;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field order here must match whatever subclass reads the parcel: body, partial flag as
        // 1/0, status.
        out.writeString(this.msgBody);
        out.writeInt(this.isPartial ? 1 : 0);
        out.writeInt(this.status);
    }
}

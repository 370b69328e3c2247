/*
 * Marker type shared by the event classes; extending Serializable lets events be serialized.
 */
package com.belravex.hitachit.tomoya.library_base.event;

import java.io.Serializable;

@SuppressWarnings("all")
public interface BaseEvent extends Serializable {
}

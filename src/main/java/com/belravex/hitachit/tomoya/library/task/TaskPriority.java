/*
 * Three priority levels, declared so their ordinals rise from LOW to HIGH.
 */
package com.belravex.hitachit.tomoya.library.task;

public enum TaskPriority {
    //优先级顺序为高>默认值>低
    LOW,
    DEFAULT,
    HIGH
}

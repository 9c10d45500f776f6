/*
 * Public fields with no range checks; callers fill them and read them directly.
 */
package com.sc.whitenoise.entity;

/**
 * 定时剩余的时、分、秒
 */
public class TimingEntity {
    public int hour, minute, second;
}

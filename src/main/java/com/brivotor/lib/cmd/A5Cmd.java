package com.brivotor.lib.cmd;

/**
 * An action run on demand, e.g. from a menu tap or on exit.
 */
public interface A5Cmd {

    void action();
}

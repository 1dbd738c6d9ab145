package com.brivotor.lib.menu;

import android.graphics.Bitmap;

import com.brivotor.lib.cmd.A5Cmd;

/**
 * An icon the title screen draws and the command it runs when the icon is tapped.
 */
public class A5Menu {

    private final Bitmap resource;
    private final A5Cmd cmd;

    public A5Menu(Bitmap resource, A5Cmd cmd) {
        this.resource = resource;
        this.cmd = cmd;
    }

    public Bitmap getResource() {
        return resource;
    }

    public A5Cmd getCmd() {
        return cmd;
    }
}

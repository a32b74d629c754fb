package com.pelvador.pt.modules.game.bean;

/**
 * Reply of listTag (gv.do); no field of it is read.
 */
public class ListTagBean {
}

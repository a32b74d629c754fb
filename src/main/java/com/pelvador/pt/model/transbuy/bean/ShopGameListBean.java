package com.pelvador.pt.model.transbuy.bean;

/**
 * Reply of oneShopGames; no screen reads it.
 */
public class ShopGameListBean {
}

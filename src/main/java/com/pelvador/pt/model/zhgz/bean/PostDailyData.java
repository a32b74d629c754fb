/*
 * Keeps one game tile for the picker in DataBean: name, image URL, game type and a selection flag,
 * each written through a setter.
 */
package com.pelvador.pt.model.zhgz.bean;

/**
 * A game tile of the appraisal game picker, filled locally from the game list.
 */
public class PostDailyData {

    public static class DataBean {

        private String name;
        private String imgUrl;
        private String gameType;
        /**
         * Defaults to false, so a new tile starts unselected until setSelect(true) is called.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setGameType(String gameType) {
            this.gameType = gameType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

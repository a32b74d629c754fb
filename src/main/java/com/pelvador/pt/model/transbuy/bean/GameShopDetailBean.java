/*
 * Holds the reply for one goods detail in three layers: the top reply with a code, DataBean with
 * the game info and favourite state, and DataBeanX with the goods itself. DataBeanX nests the
 * guarantee details, seller info, attribute rows and grouped image paths. Its ShowRoleDFsBean also
 * types the condition lists in GameListBean and GameListNewBean, so fields added there show up in
 * both lists. Only ShowRoleDFsBean has setters; all other values are read-only through getters.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of purchase.gsp detail: the game (gameInfo), the favourite state (0 or 1, else not logged
 * in) and the goods (data). showPeriod and postTime are milliseconds.
 */
public class GameShopDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private GameInfoBean gameInfo;
        /**
         * As a primitive int, favorites reads 0 when never set, the same value as one of its real
         * states.
         */
        private int favorites;
        /**
         * The inner field reuses the name data, so the goods sit at reply.getData().getData().
         */
        private DataBeanX data;

        public GameInfoBean getGameInfo() {
            return gameInfo;
        }

        public int getFavorites() {
            return favorites;
        }

        public DataBeanX getData() {
            return data;
        }

        public static class DataBeanX {

            /**
             * canEvaluate is text, not a boolean, so callers compare strings to read it.
             */
            private String canEvaluate;
            private int pageView;
            private String name;
            private String aidName;
            private String zoneName;
            /**
             * price is a double here while IdentifyRange holds an int price, so values moved
             * between them need an explicit conversion.
             */
            private double price;
            private int kucunNum;
            private String commId;
            /**
             * postTime and showPeriod are longs so millisecond values fit; an int tops out at
             * 2147483647 ms, about 24.8 days.
             */
            private long postTime;
            private String typeName;
            private long showPeriod;
            /**
             * oneKeyPostService and top are booleans that read false when never set.
             */
            private boolean oneKeyPostService;
            private boolean top;
            private long bzhid;
            private int postType;
            /**
             * guaranteeInfo carries a score and a list of named items with images; the score reads
             * 0 if absent.
             */
            private GuaranteeInfoBean guaranteeInfo;
            /**
             * TigerUserInfoBean keeps every seller value as a string, including grade, score and
             * ticket count, so numeric use needs parsing.
             */
            private TigerUserInfoBean tigerUserInfo;
            private List<ShowRoleDFsBean> showRoleDFs;
            private String desc;
            /**
             * Images come grouped: each ImagePathV2Bean has a type label and its own list of
             * paths, so showing all images means walking both levels.
             */
            private List<ImagePathV2Bean> imagePathV2;
            private String identifyEvaluate;

            public String getCanEvaluate() {
                return canEvaluate;
            }

            public int getPageView() {
                return pageView;
            }

            public String getName() {
                return name;
            }

            public String getAidName() {
                return aidName;
            }

            public String getZoneName() {
                return zoneName;
            }

            public double getPrice() {
                return price;
            }

            public int getKucunNum() {
                return kucunNum;
            }

            public String getCommId() {
                return commId;
            }

            public long getPostTime() {
                return postTime;
            }

            public String getTypeName() {
                return typeName;
            }

            public long getShowPeriod() {
                return showPeriod;
            }

            public boolean isOneKeyPostService() {
                return oneKeyPostService;
            }

            public boolean isTop() {
                return top;
            }

            public long getBzhid() {
                return bzhid;
            }

            public int getPostType() {
                return postType;
            }

            public GuaranteeInfoBean getGuaranteeInfo() {
                return guaranteeInfo;
            }

            public TigerUserInfoBean getTigerUserInfo() {
                return tigerUserInfo;
            }

            public List<ShowRoleDFsBean> getShowRoleDFs() {
                return showRoleDFs;
            }

            public String getDesc() {
                return desc;
            }

            public List<ImagePathV2Bean> getImagePathV2() {
                return imagePathV2;
            }

            public String getIdentifyEvaluate() {
                return identifyEvaluate;
            }

            public static class GuaranteeInfoBean {

                /**
                 * Each listDetail entry pairs a cname with an img and offers only getters.
                 */
                private List<ListDetailBean> listDetail;
                private int score;

                public List<ListDetailBean> getListDetail() {
                    return listDetail;
                }

                public int getScore() {
                    return score;
                }

                public static class ListDetailBean {

                    private String cname;
                    private String img;

                    public String getCname() {
                        return cname;
                    }

                    public String getImg() {
                        return img;
                    }
                }
            }

            public static class IdentifyRange {

                private String imgPath;
                private String imgUrl;
                private String commName;
                private String title;
                private int price;

                public String getImgPath() {
                    return imgPath;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getCommName() {
                    return commName;
                }

                public String getTitle() {
                    return title;
                }

                public int getPrice() {
                    return price;
                }
            }

            public static class ImagePathV2Bean {

                /**
                 * type is a string label, not an enum, so grouping by it compares text.
                 */
                private String type;
                private List<String> list;

                public String getType() {
                    return type;
                }

                public List<String> getList() {
                    return list;
                }
            }

            /**
             * One attribute row of key, cname and value; cname and value have setters but key does
             * not, so callers can relabel or rewrite a row but not re-key it.
             */
            public static class ShowRoleDFsBean {

                private String cname;
                private String value;
                private String key;

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getKey() {
                    return key;
                }
            }

            public static class TigerUserInfoBean {

                private String nickname;
                private String grade;
                private String score;
                private String ticketNum;
                private String laohu;
                private String growValue;

                public String getNickname() {
                    return nickname;
                }

                public String getGrade() {
                    return grade;
                }

                public String getScore() {
                    return score;
                }

                public String getTicketNum() {
                    return ticketNum;
                }

                public String getLaohu() {
                    return laohu;
                }

                public String getGrowValue() {
                    return growValue;
                }
            }
        }

        /**
         * aid is an int on the game, while the goods' own aidName in DataBeanX is text.
         */
        public static class GameInfoBean {

            private String gameName;
            private String image;
            private int aid;

            public String getGameName() {
                return gameName;
            }

            public String getImage() {
                return image;
            }

            public int getAid() {
                return aid;
            }
        }
    }
}

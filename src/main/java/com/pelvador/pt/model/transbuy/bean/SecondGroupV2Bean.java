/*
 * Maps a zone reply: a code and a list of zone entries, each with a zone name and int id, a type
 * name and int id, a pageSort string and a select flag. Unlike most replies here, every entry
 * field has a setter, so entries can be built or changed locally as well as parsed.
 */
package com.pelvador.pt.model.transbuy.bean;

import java.util.List;

/**
 * Reply of zonesV2/zonesV4: the zones of a game. select is local state.
 */
public class SecondGroupV2Bean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Nothing here keeps a single entry selected; the flag changes only through setSelect or
         * the parsed data.
         */
        private boolean select;
        private String zoneName;
        private int zoneId;
        private int typeId;
        private String typeName;
        private String pageSort;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public int getZoneId() {
            return zoneId;
        }

        public void setZoneId(int zoneId) {
            this.zoneId = zoneId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getPageSort() {
            return pageSort;
        }

        public void setPageSort(String pageSort) {
            this.pageSort = pageSort;
        }
    }
}

/*
 * Maps a response listing playlists: the outer object holds the playlists array and each
 * PlaylistsDTO carries one playlist's id, name, picture link, play count and two time strings, all
 * filled by Gson from the keys named in @SerializedName.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistClassifyInfo {
    /**
     * Null if the playlists key is absent; the getter returns this same list.
     */
    @SerializedName("playlists")
    private List<PlaylistsDTO> playlists;

    public List<PlaylistsDTO> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<PlaylistsDTO> playlists) {
        this.playlists = playlists;
    }

    public static class PlaylistsDTO {
        /**
         * Each string field stays null when its key is missing from an entry.
         */
        @SerializedName("playlist_id")
        private String playlistId;
        @SerializedName("playlist_name")
        private String playlistName;
        @SerializedName("pic")
        private String pic;
        /**
         * A missing play_count gives 0.
         */
        @SerializedName("play_count")
        private int playCount;
        /**
         * Both times are kept as the raw strings from the JSON; no parsing or time zone handling
         * happens here.
         */
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("update_time")
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getPic() {
            return pic;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getPlaylistId() {
            return playlistId;
        }

        public String getPlaylistName() {
            return playlistName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setPlaylistId(String playlistId) {
            this.playlistId = playlistId;
        }

        public void setPlaylistName(String playlistName) {
            this.playlistName = playlistName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}

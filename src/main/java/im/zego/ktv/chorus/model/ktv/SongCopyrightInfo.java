package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SongCopyrightInfo {

    @SerializedName("copyright")
    private List<CopyrightDTO> copyright;

    public List<CopyrightDTO> getCopyright() {
        return copyright;
    }

    public void setCopyright(List<CopyrightDTO> copyright) {
        this.copyright = copyright;
    }

    public static class CopyrightDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("right")
        private int right;
        /**
         * Null when the subright object is missing, so read getSubright only after a null check.
         */
        @SerializedName("subright")
        private SubrightDTO subright;

        public int getRight() {
            return right;
        }

        public String getSongId() {
            return songId;
        }

        public SubrightDTO getSubright() {
            return subright;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setSongId(String songId) {
            this.songId = songId;
        }

        public void setSubright(SubrightDTO subright) {
            this.subright = subright;
        }

        public static class SubrightDTO {

            /**
             * Each code defaults to 0 when its key is absent, so a 0 cannot be told apart from a
             * missing value.
             */
            @SerializedName("channel")
            private int channel;
            @SerializedName("recording")
            private int recording;
            @SerializedName("song_lyric")
            private int songLyric;

            public int getChannel() {
                return channel;
            }

            public int getRecording() {
                return recording;
            }

            public int getSongLyric() {
                return songLyric;
            }

            public void setChannel(int channel) {
                this.channel = channel;
            }

            public void setRecording(int recording) {
                this.recording = recording;
            }

            public void setSongLyric(int songLyric) {
                this.songLyric = songLyric;
            }
        }
    }
}

package im.zego.ktv.chorus.model;

/**
 * The lead singer's SEI message, parsed by Gson from the stream's side data and handed to the KTV
 * room views. No caller reads a field of it yet.
 */
public class HostSEIInfo {
}

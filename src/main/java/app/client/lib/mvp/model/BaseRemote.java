package app.client.lib.mvp.model;

/**
 * Base of the remotes that send the app's requests.
 */
public class BaseRemote {
}

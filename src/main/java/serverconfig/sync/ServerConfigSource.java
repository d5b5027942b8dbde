package serverconfig.sync;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;

import e.a.m_2;
import e.a.t;

import java.io.File;

/**
 * Fetches and caches the server configuration and uploads images.
 */
public interface ServerConfigSource {

	void clear();

	/**
	 * Requests the configuration for the given NSC and applies it as the cached copy.
	 */
	t<ServerConfig> getServerConfig(String nscId);

	t<ServerConfig> loadServerConfig();

	m_2<ImageInfo> uploadImage(File file);
}

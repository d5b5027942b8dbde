/*
 * Contract for fetching server configuration by id or for the current selection, clearing the
 * stored configuration, and uploading an image file.
 */
package serverconfig.sync;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

public interface ServerConfigSource {

	void clear();

	Single<ServerConfig> getServerConfig(String nscId);

	Single<ServerConfig> loadServerConfig();

	Observable<ImageInfo> uploadImage(File file);
}

// Stand-in for the SQLJ runtime's (sqlj.*) SerializedProfile: a class that holds a profile as
// the bytes of a serialized Profile.
package sqlj.runtime.profile;

import java.io.IOException;
import java.io.InputStream;

public interface SerializedProfile
{
  InputStream getProfileAsStream() throws IOException;
}

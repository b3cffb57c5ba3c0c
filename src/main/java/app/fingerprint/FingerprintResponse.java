/*
 * Parses a fingerprint service's JSON reply into public fields and keeps a copy of it, possibly
 * rewritten, in resultJson. A caller may set playOffsetMs; parseResponse then fills fields from
 * whichever keys are present. When metadata exists, play offsets in its entries are shifted and
 * relative album image names become URLs under the static baseUrl. Any parse failure is rethrown
 * as a ServiceException with code 2002.
 */
package app.fingerprint;

import app.error.ServiceException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FingerprintResponse
{

    /**
     * Static and shared by every instance; it is prefixed to relative album image names, so it
     * must be set before parseResponse runs.
     */
    public static String baseUrl = "";
    public int statusCode;
    /**
     *@Field time int
     */
    public int fpTime;
    public String encryptionKey;
    public String resultJson;
    public int serviceType;
    public int resultType;
    public int engineType;
    public int humFpType;
    public byte fingerprintBytes[];
    /**
     * Not read from the reply; it must be assigned before parseResponse, and only a positive value
     * shifts play_offset_ms entries.
     */
    public long playOffsetMs;
    public int autoIntervalMs;

    public FingerprintResponse()
    {
        statusCode = 0;
        fpTime = 0;
        encryptionKey = "";
        resultJson = "";
        serviceType = 0;
        resultType = 0;
        engineType = 0;
        // -1 rather than 0, so a reply without hum_fp_type can be told apart from one that sends
        // 0.
        humFpType = -1;
        fingerprintBytes = null;
        playOffsetMs = 0L;
        autoIntervalMs = 0;
    }

    public final void parseResponse(String srcJson) throws ServiceException {
        // Stays the original text unless metadata is present, so resultJson and the error message
        // then carry the untouched input.
        String tmpJson = srcJson;
        try {
            JSONObject resobj = new JSONObject(srcJson);
            JSONObject statusObj = resobj.getJSONObject("status");
            statusCode = statusObj.getInt("code");
            // The values are discarded, but getString throws when msg or version is missing, which
            // fails the whole parse.
            statusObj.getString("msg");
            statusObj.getString("version");
            
            if (resobj.has("fp_time")) {
                fpTime = resobj.getInt("fp_time");
            }
            
            if (resobj.has("engine_type")) {
                engineType = resobj.getInt("engine_type");
            }
            if (resobj.has("auto_interval_ms")) {
                autoIntervalMs = resobj.getInt("auto_interval_ms");
            }
	        // 密钥
	        if (resobj.has("ekey")) {
	        	encryptionKey = resobj.getString("ekey");
	        }

            // hum_fp_type
            if (resobj.has("hum_fp_type")) {
                humFpType = resobj.getInt("hum_fp_type");
            }
            // service_type
            if (resobj.has("service_type")) {
                this.serviceType = resobj.getInt("service_type");
            }
            // result_type
            if (resobj.has("result_type")) {
                this.resultType = resobj.getInt("result_type");
            }
            /********************* metadata解析  ********************/
            if (resobj.has("metadata"))
            {
                JSONObject metaObj = resobj.getJSONObject("metadata");
                // With a positive offset and custom_files present, this branch runs instead of the
                // music branch, so music entries keep their offsets and image names unchanged.
                if (playOffsetMs > 0 && metaObj.has("custom_files"))
                {
                    JSONArray musicObjs = metaObj.getJSONArray("custom_files");
                    for(int mi=0; mi<musicObjs.length(); mi++)
                    {
                        JSONObject itemObj = musicObjs.getJSONObject(mi);
                        // For example, an entry at 1200 with playOffsetMs 3000 becomes 4200.
                        if (itemObj.has("play_offset_ms"))
                        {
                            // 增加音频采集的播放时间
                            itemObj.put("play_offset_ms", itemObj.getInt("play_offset_ms")+playOffsetMs);
                        }
                    }
                }
                else if (metaObj.has("music"))
                {
                    JSONArray musicObjs = metaObj.getJSONArray("music");
                    for(int mi=0; mi<musicObjs.length(); mi++)
                    {
                        JSONObject itemObj = musicObjs.getJSONObject(mi);
                        if (playOffsetMs > 0 && itemObj.has("play_offset_ms"))
                        {
                            // 增加音频采集的播放时间
                            itemObj.put("play_offset_ms", itemObj.getInt("play_offset_ms")+playOffsetMs);
                        }
                        // 处理id3
                        if (itemObj.has("album"))
                        {
                            JSONObject albumObj = itemObj.getJSONObject("album");
                            // 处理image
                            if (albumObj.has("image"))
                            {
                                String image = albumObj.getString("image");
                                // Names already starting with http are kept; otherwise image abc
                                // becomes baseUrl followed by /v1/metadata/image/abc.jpg.
                                if (image != null && !"".equals(image) && !image.startsWith("http"))
                                {
                                    String imageUrl = String.format(baseUrl + "/v1/metadata/image/%s.jpg", image);
                                    albumObj.put("image", imageUrl);
                                }
                            }
                        }
                    }
                }
                // The edits above change the parsed tree in place, so re-serializing it is what
                // carries them into resultJson.
                tmpJson = resobj.toString();
            }

            resultJson = tmpJson;
        } catch (Exception ex) {
            throw new ServiceException(2002, ex.getMessage() + "; src result: " + tmpJson);
        }
    }
}

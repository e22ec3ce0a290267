// Stand-in for Remote Config's config container: b the configs, e the personalization metadata.
package u6

import org.json.JSONObject

class e_2(val b: JSONObject, val e: JSONObject)

package codec

import app.util.WindowHelper

// Output sink and serializer handle of the abstract serializer API in WindowHelper (no implementation in the app)
interface Encoder

class SerializerAdapter(val helper: WindowHelper, val kind: Int)

/*
 * Turns a fixed hex string into a list of byte values and prints that list. Both entry functions
 * do the same three steps: build an instance, pass its polys field to hex2arr, and print the
 * result.
 */
package com.pelmenix.ebike.module.main.mode

class Xuequ {
    var polys = "c780ecf5ee305e40abeb504d49563f40010014001b1b338cdfa269418c1871e7e8e24b41bb63d6cbdea2694109cf2835e5e24b4171592a8de1a26941f5dbb332aee14b4179cda7cbe5a2694129058bf3eadf4b41384fb55de6a269417103c830e7df4b41a947645d51a5694103bcc42bfde04b41444888da03a669411bdfb5345de14b41b73abf9ae1a66941300cd22b21e24b4116d2709cc7a669419ba87b35a1e34b41aea6969dc2a669416fa70134d8e34b414eef39ddc1a66941accfe72dffe34b41259ac05ab5a6694108539b2babe44b41c7e74b1bafa66941e8139d36f1e44b413e76b01c8da669419cb2eb2fb1e54b4109dcd49a1aa66941da95672b3fe54b41d8d76fddcea5694147462636fde44b41984ce0daa9a4694195f5fc2f0de44b41d734169d78a36941dd30c73550e34b4164e4845d28a3694168849e291be34b411b1b338cdfa269418c1871e7e8e24b41"

    /**
     * Reads the string two characters at a time and parses each pair in base 16, so each value is
     * 0 to 255; for example "ff" gives 255 and "0a" gives 10. The length must be even, or the last
     * subSequence call goes past the end. An empty string gives an empty list.
     */
    fun hex2arr(str: String): List<Int> {
        // 将16进制字符串转化为字节流
        val list = mutableListOf<Int>()
        for (i in 0 until str.length step 2) {
            val hex = str.subSequence(i, i + 2).toString()
            val value = hex.toInt(16)
            list.add(value)
        }
        return list
    }

    companion object {
        fun main() {
            val xuequ = Xuequ()
            val list = xuequ.hex2arr(xuequ.polys)
            print(list)
        }
    }
}

/**
 * Top-level entry point with no arguments; prints the whole list on one line with no trailing
 * newline.
 */
fun main() {
    val xuequ = Xuequ()
    val list = xuequ.hex2arr(xuequ.polys)
    print(list)
}

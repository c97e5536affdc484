#!/usr/bin/env python3
# Stand-in for the map portal that serves the offline map package, written for this project: the
# real portal can't be had here. For the one item (ITEM_ID, the app's R.string.threejs_itemId) it
# answers GET sharing/rest/content/items/{id}?f=json with the item's info (size in bytes, modified
# in epoch milliseconds) and GET sharing/rest/content/items/{id}/data with the package file
# campusmap.mmpk beside this script: a file of this project's own making whose inside nothing
# reads. Python 3 standard library only; binds to 127.0.0.1.
#
#   python3 stubs/portal/server.py [port]      (or STUB_PORTAL_PORT; default 8090)
#
# Paths may carry the base URL's "/portal" prefix or not.

import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

ITEM_ID = "campusmap0000"
PACKAGE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "campusmap.mmpk")
MODIFIED = 1767225600000  # 2026-01-01T00:00:00Z


class Handler(BaseHTTPRequestHandler):
    def send(self, status, payload, content_type="application/json; charset=utf-8"):
        if not isinstance(payload, bytes):
            payload = json.dumps(payload).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        parts = [p for p in urlsplit(self.path).path.split("/") if p]
        if parts[:1] == ["portal"]:
            parts = parts[1:]
        if parts[:4] != ["sharing", "rest", "content", "items"] or parts[4:5] != [ITEM_ID]:
            return self.send(404, {"error": {"code": 404, "message": "no such item"}})
        with open(PACKAGE, "rb") as f:
            data = f.read()
        if parts[5:] == ["data"]:
            return self.send(200, data, "application/octet-stream")
        if parts[5:]:
            return self.send(404, {"error": {"code": 404, "message": "no such path"}})
        self.send(200, {"id": ITEM_ID, "type": "Mobile Map Package", "name": "campusmap.mmpk",
                        "size": len(data), "modified": MODIFIED})

    def log_message(self, fmt, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("STUB_PORTAL_PORT", "8090"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("stand-in portal on http://127.0.0.1:%d/portal/" % port, flush=True)
    server.serve_forever()

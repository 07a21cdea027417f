#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here: it serves the app's two calls,
POST /dashboard and POST /update, from data.json, and the slider's placeholder images under
/slides/. Users are found by username and token for the subdomain sent; UPDATE keeps each
non-empty value sent, in memory, so the next dashboard answers with it.
Usage: python3 stubs/server.py [port]   (default 8080; it listens on 127.0.0.1 only)"""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)
SESSION = ("username", "token", "subdomain")
USER_VALUES = ("name", "usercall", "useremail", "wallet", "account", "result")


def find_user(body):
    if not body.get("username") or not body.get("token"):
        return None
    for user in DATA["users"]:
        if all(user[k] == body.get(k) for k in SESSION):
            return user
    return None


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, kind, payload):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def do_GET(self):
        name = os.path.basename(self.path)
        path = os.path.join(HERE, "slides", name)
        if self.path == "/slides/" + name and os.path.isfile(path):
            with open(path, "rb") as f:
                return self.answer(200, "image/png", f.read())
        self.answer(404, "text/plain", b"not found")

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        if self.path not in ("/dashboard", "/update"):
            return self.answer(404, "text/plain", b"not found")
        user = find_user(body)
        if user is None:
            reply = {"status": False, "message": "Session expired, please log in again"}
        elif self.path == "/dashboard":
            reply = dict(DATA["app"], status=True, **{k: user[k] for k in USER_VALUES})
            base = "http://%s/slides/" % self.headers["Host"]
            reply["slider"] = [{"image": base + name} for name in DATA["app"]["slider"]]
        else:
            user.update({k: v for k, v in body.items() if k not in SESSION and v})
            reply = {"status": True, "message": "Updated"}
        self.answer(200, "application/json", json.dumps(reply).encode())


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("server stand-in on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()

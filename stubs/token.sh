#!/usr/bin/env bash
# Stand-in for the sign-in service: prints an HS256 JWT with claim companyId=$1, signed with jwt.secret.
secret=$(sed -n 's/^ *secret: *//p' "$(dirname "$0")/../src/main/resources/application.yml")
b64() { openssl base64 -A | tr '+/' '-_' | tr -d '='; }
head=$(printf '{"alg":"HS256","typ":"JWT"}' | b64)
body=$(printf '{"companyId":%d}' "$1" | b64)
sign=$(printf '%s.%s' "$head" "$body" | openssl dgst -sha256 -hmac "$secret" -binary | b64)
echo "$head.$body.$sign"
